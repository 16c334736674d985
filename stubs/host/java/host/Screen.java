// Stands in for the phone's display: writes what the screen in front shows as plain text.
package host;

import android.app.Dialog;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;

import java.util.ArrayList;
import java.util.List;

/**
 * The text form of a screen:
 * <pre>
 * == LoginActivity
 *   et_phone: [] hint "请输入手机号"
 *   btn_login: 登录
 *   cb_agreement: [x] 同意
 *   map_view: map marker start_point 39.923,116.44 / marker end_point 40.053,116.3
 *   list pullLoadMoreRecyclerView: 12 rows (shown 1-5)
 *     1. tv_name: 张三 | btn_grab: 抢单
 *   menu: 联系货主
 * dialog:
 *   android:message: 是否出车，开始接单？
 *   android:button1: 是
 * </pre>
 */
final class Screen {

    private Screen() {
    }

    /** Called for each visible view, parents first; return false to stop the walk. */
    interface Visitor {
        boolean visit(View view);
    }

    static String of(Device device) {
        StringBuilder sb = new StringBuilder();
        if (device.inBackground()) {
            sb.append("== home (the app is in the background)\n");
        } else if (device.atHome()) {
            sb.append("== home (the app shows no screen)\n");
        } else {
            sb.append("== ").append(device.activityName()).append('\n');
            dump(device.activity().getWindow().getDecorView(), "  ", sb);
            Menu menu = device.menu();
            if (menu != null) {
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (item.isVisible() && item.getTitle() != null) {
                        titles.add(item.getTitle().toString());
                    }
                }
                if (!titles.isEmpty()) {
                    sb.append("  menu: ").append(join(titles, ", ")).append('\n');
                }
            }
            for (Dialog dialog : device.dialogs()) {
                sb.append("dialog:\n");
                dump(dialog.getWindow().getDecorView(), "  ", sb);
            }
        }
        if (device.pendingRequest() != null) {
            sb.append("waiting: ").append(device.pendingRequest()).append(" (answer with pick <file>, or back)\n");
        }
        return sb.toString();
    }

    /** Walks the visible views: VISIBLE ones only, and of a ViewPager only the current page. */
    static boolean walk(View view, Visitor visitor) {
        if (view.getVisibility() != View.VISIBLE) {
            return true;
        }
        if (!visitor.visit(view)) {
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (view instanceof ViewPager && !Device.isCurrentPage((ViewPager) view, child)) {
                    continue;
                }
                if (!walk(child, visitor)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Writes the lines of a window: its action bar first, then the rest. */
    private static void dump(View view, final String indent, final StringBuilder sb) {
        Lines lines = new Lines() {
            @Override
            public void line(String text) {
                sb.append(indent).append(text).append('\n');
            }

            @Override
            public void list(View list, String header, List<String> rows) {
                sb.append(indent).append(header).append('\n');
                for (String row : rows) {
                    sb.append(indent).append("  ").append(row).append('\n');
                }
            }
        };
        walkLines(view, lines, true);
        walkLines(view, lines, false);
    }

    private interface Lines {
        void line(String text);

        void list(View list, String header, List<String> rows);
    }

    private static void walkLines(View view, Lines out) {
        walkLines(view, out, false);
    }

    /** The lines of the visible views, either only those in tool bars or only the others. */
    private static void walkLines(View view, Lines out, boolean toolbars) {
        if (view.getVisibility() != View.VISIBLE || "android.support.v7.widget.ActionMenuView".equals(view.getClass().getName())) {
            return;
        }
        if (view.getClass().getName().endsWith("Toolbar")) {
            if (toolbars) {
                ViewGroup bar = (ViewGroup) view;
                for (int i = 0; i < bar.getChildCount(); i++) {
                    walkLines(bar.getChildAt(i), out, false);
                }
            }
            return;
        }
        if (view instanceof AdapterView || view instanceof RecyclerView) {
            if (!toolbars) {
                listLines((ViewGroup) view, out);
            }
            return;
        }
        String line = toolbars ? null : describe(view);
        if (line != null) {
            out.line(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (view instanceof ViewPager && !Device.isCurrentPage((ViewPager) view, child)) {
                    continue;
                }
                walkLines(child, out, toolbars);
            }
        }
    }

    private static void listLines(ViewGroup list, Lines out) {
        int total;
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
            total = adapter == null ? 0 : adapter.getItemCount();
        } else {
            total = ((AdapterView<?>) list).getCount();
        }
        String name = idName(list);
        for (View v = list; name == null && v.getParent() instanceof View; ) {
            v = (View) v.getParent();
            name = idName(v);
        }
        List<String> rows = new ArrayList<>();
        int first = -1;
        int last = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            int position = list instanceof RecyclerView
                    ? ((RecyclerView) list).getChildAdapterPosition(child)
                    : ((AdapterView<?>) list).getFirstVisiblePosition() + i;
            final List<String> parts = new ArrayList<>();
            walkLines(child, new Lines() {
                @Override
                public void line(String text) {
                    parts.add(text);
                }

                @Override
                public void list(View inner, String header, List<String> innerRows) {
                    parts.add(header + " " + join(innerRows, " / "));
                }
            });
            rows.add((position + 1) + ". " + join(parts, " | "));
            first = first < 0 ? position : Math.min(first, position);
            last = Math.max(last, position);
        }
        String header = "list " + (name == null ? "" : name + " ") + ": " + total + (total == 1 ? " row" : " rows");
        header = header.replace(" :", ":");
        if (!rows.isEmpty() && (first > 0 || last < total - 1)) {
            header += " (shown " + (first + 1) + "-" + (last + 1) + ")";
        }
        out.list(list, header, rows);
    }

    /** One line for a view that shows something, or null. */
    private static String describe(View view) {
        String id = idName(view);
        String prefix = id == null ? "" : id + ": ";
        String line;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = oneLine(text.getText().toString());
            if (view instanceof EditText) {
                line = "[" + shown + "]";
                if (shown.isEmpty() && text.getHint() != null) {
                    line += " hint \"" + oneLine(text.getHint().toString()) + "\"";
                }
            } else if (view instanceof CompoundButton) {
                line = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + shown;
            } else if (shown.trim().isEmpty()) {
                return null;
            } else {
                line = shown;
                if (id == null && view.getParent() != null && view.getParent().getClass().getName().endsWith("Toolbar")) {
                    prefix = "title: ";
                }
            }
            if (view.isSelected() && insideTabs(view)) {
                line += " (selected)";
            }
        } else if (view instanceof ImageView && (view.isClickable() || view.hasOnClickListeners())) {
            CharSequence description = view.getContentDescription();
            line = description == null ? "[image]" : "[" + description + "]";
        } else if (view instanceof MapView) {
            List<String> markers = new ArrayList<>();
            for (Overlay overlay : ((MapView) view).getMap().getOverlays()) {
                if (overlay instanceof Marker) {
                    Marker marker = (Marker) overlay;
                    String icon = marker.getIcon() == null ? "" : view.getResources().getResourceEntryName(marker.getIcon().getResourceId()) + " ";
                    markers.add("marker " + icon + marker.getPosition().latitude + "," + marker.getPosition().longitude);
                }
            }
            line = "map " + (markers.isEmpty() ? "(no markers)" : join(markers, " / "));
        } else {
            return null;
        }
        if (!view.isEnabled()) {
            line += " (disabled)";
        }
        return prefix + line;
    }

    private static boolean insideTabs(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if ("android.support.design.widget.TabLayout".equals(p.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /** The id name of a view ("btn_login", "android:button1"), or null. */
    static String idName(View view) {
        int id = view.getId();
        if (id == View.NO_ID || (id >>> 24) == 0) {
            return null;
        }
        try {
            Resources res = view.getResources();
            String name = res.getResourceEntryName(id);
            return "android".equals(res.getResourcePackageName(id)) ? "android:" + name : name;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** How a view is named in messages: its id name, else its text, else its class. */
    static String label(View view) {
        String id = idName(view);
        if (id != null) {
            return id;
        }
        if (view instanceof TextView) {
            return "\"" + oneLine(((TextView) view).getText().toString()) + "\"";
        }
        return view.getClass().getSimpleName();
    }

    static String oneLine(String text) {
        return text.replace("\r", "").replace("\n", "\\n");
    }

    static String join(List<String> parts, String separator) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
