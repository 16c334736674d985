package com.belnotec.truck.account;

import com.belnotec.truck.AppTest;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** What the account tests share: the user's picture files, and the steps of the registration screens. */
public abstract class AccountTest extends AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A small picture file as a camera or album gives it (format "jpg" or "png"). */
    protected File pictureFile(String name, String format) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        File file = folder.newFile(name + "." + format);
        ImageIO.write(image, format, file);
        return file;
    }

    /** Step 3: one picture through its dialog, by album or camera, then the crop. */
    protected void takePicture(String view, String button, File file) {
        device.tap(view);
        device.tap(button);
        device.pick(file);
        device.pick(file);
    }

    /** Step 3: all six pictures. */
    protected void takeAllPictures() throws IOException {
        takePicture("iv_avatar", "btn_upload_album", pictureFile("avatar", "jpg"));
        takePicture("iv_id_card", "btn_upload_camera", pictureFile("idcard", "png"));
        takePicture("iv_driving_license", "btn_upload_album", pictureFile("driving", "jpg"));
        takePicture("iv_vehicle_license", "btn_upload_camera", pictureFile("vehicle", "png"));
        takePicture("iv_car_front", "btn_upload_album", pictureFile("front", "jpg"));
        takePicture("iv_car_side", "btn_upload_album", pictureFile("side", "jpg"));
    }

    /** Step 2: the plate through its keyboard (a province, then six letters or digits). */
    protected void typePlate(String... keys) {
        device.tap("tv_car_code");
        for (String key : keys) {
            device.tapText(key);
        }
    }

    /** Step 2: name, driver kind, plate and car type of a short-haul driver. */
    protected void fillShortHaulDriver() {
        device.type("tv_real_name", "孙师傅");
        device.tap("tv_attr");
        device.tapText("短途司机");
        typePlate("京", "A", "1", "2", "3", "4", "5");
        device.tap("tv_type");
        device.tapText("小货");
    }
}
