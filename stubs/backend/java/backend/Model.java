// Stands in for the app's backend: the data it keeps in memory, as loaded from seed.json.
package backend;

import java.util.ArrayList;
import java.util.List;

class Model {
    List<User> users = new ArrayList<User>();
    List<Vender> venders = new ArrayList<Vender>();
    List<Goods> goods = new ArrayList<Goods>();
    List<Order> orders = new ArrayList<Order>();
    List<FocusLine> focusLines = new ArrayList<FocusLine>();
    List<News> news = new ArrayList<News>();
    Version version = new Version();

    static class User {
        int userId;
        String loginName, password, token, realName = "", plateNo = "", portrait = "";
        int usertype = 2, status = 1, workingStatus, myCarType;
        int workRecords; // one for each start of work
        double myCarLength, myCarVolume, myCarWeight;
        String idCardPic = "", driverPic = "", vehiclePic = "", carPic1 = "", carPic2 = "";
        double lat, lng;
        long locationTime;
        int pnSwitch = 1, pnSwitchFullVehicle = 1, pnSwitchLessCarLoad = 1;
        double pnBeginTime = 0.0, pnEndTime = 23.59;
        List<String> feedback = new ArrayList<String>();
    }

    static class Vender {
        int venderId;
        String userName, mobile, portrait = "", companyName = "", address = "";
    }

    static class Goods {
        int sourceGoodsId, venderId, distinct, bookedFlag;
        String kind, goodsName, goodsType, weight = "", volume = "", wishCarType = "0", wishCarLength = "", amount = "", desc = "";
        /** province, city, district, street address */
        String[] from, to;
        double[] fromLatLng, toLatLng;
        long releasedMinutesAgo, deliveryInMinutes;
        long releaseTime, deliveryTime; // epoch ms, set from the relative seed values
        boolean closed; // taken outside this stand-in (e.g. by a driver not in the seed)
    }

    static class Order {
        int scrOrderId, sourceGoodsId, userId, orderStatus;
        long createdMinutesAgo, createTime;
        int cancelReason;
        String cancelReasonDesc;
        boolean removed;
    }

    static class FocusLine {
        int id, userId;
        String provinceA, cityA, privinceB, cityB;
    }

    static class News {
        String newsTitle, content, createDate;
    }

    static class Version {
        String versionNo = "1.0.0", url = "";
        int versionStatus;
    }

    /** Turns the seed's relative times into epoch ms. */
    void settle(long now) {
        for (Goods g : goods) {
            g.releaseTime = now - g.releasedMinutesAgo * 60000L;
            g.deliveryTime = now + g.deliveryInMinutes * 60000L;
        }
        for (Order o : orders) {
            o.createTime = now - o.createdMinutesAgo * 60000L;
        }
    }

    User userById(int id) {
        for (User u : users) if (u.userId == id) return u;
        return null;
    }

    User userByName(String name) {
        for (User u : users) if (u.loginName.equals(name)) return u;
        return null;
    }

    User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    Vender vender(int id) {
        for (Vender v : venders) if (v.venderId == id) return v;
        return null;
    }

    Goods goods(int id) {
        for (Goods g : goods) if (g.sourceGoodsId == id) return g;
        return null;
    }

    Order order(int id) {
        for (Order o : orders) if (o.scrOrderId == id && !o.removed) return o;
        return null;
    }

    /** Open = not taken outside, and no driver holds it (an order in 2..5). */
    boolean open(Goods g) {
        if (g.closed) return false;
        for (Order o : orders) {
            if (o.sourceGoodsId == g.sourceGoodsId && o.orderStatus >= 2) return false;
        }
        return true;
    }

    int countGoodsOf(int venderId) {
        int n = 0;
        for (Goods g : goods) if (g.venderId == venderId) n++;
        return n;
    }

    int nextUserId() {
        int max = 1000;
        for (User u : users) max = Math.max(max, u.userId);
        return max + 1;
    }

    int nextOrderId() {
        int max = 3000;
        for (Order o : orders) max = Math.max(max, o.scrOrderId);
        return max + 1;
    }

    int nextFocusLineId() {
        int max = 400;
        for (FocusLine f : focusLines) max = Math.max(max, f.id);
        return max + 1;
    }
}
