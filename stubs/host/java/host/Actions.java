// Stands in for the user's fingers on the start's standard input: one action a line.
package host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one action line and runs it on a {@link Device}; returns what to print: the report after
 * the action, or a line starting with "! " when the action could not be done.
 * <pre>
 * type &lt;id-name&gt; &lt;text&gt;      tap &lt;id-name&gt;      tap "&lt;text&gt;"      back      wait      screen
 * push &lt;title&gt; &lt;message&gt; [&lt;extras-json&gt;]      notify &lt;title&gt; &lt;extras-json&gt;
 * pick &lt;file&gt;      open "&lt;notification title&gt;"      pull &lt;id-name&gt;      scroll &lt;id-name&gt;
 * touch &lt;id-name&gt; &lt;x&gt; &lt;y&gt;
 * </pre>
 * Words may be written in double quotes (\" and \\ inside); a JSON object or array is one word.
 */
public final class Actions {

    public static final String HELP = "actions: type <id-name> <text> | tap <id-name> | tap \"<text>\" | back | wait | screen"
            + " | push <title> <message> [<extras-json>] | notify <title> <extras-json> | pick <file>"
            + " | open \"<notification title>\" | pull <id-name> | scroll <id-name>"
            + " | touch <id-name> <x> <y> | quit";

    private Actions() {
    }

    public static String run(Device device, String line) {
        line = line.trim();
        int space = line.indexOf(' ');
        String verb = space < 0 ? line : line.substring(0, space);
        String rest = space < 0 ? "" : line.substring(space + 1).trim();
        try {
            boolean freeText = verb.equals("type") || verb.equals("pick");
            List<String> args = freeText ? null : words(rest);
            switch (verb) {
                case "type":
                    String[] idAndText = rest.split("\\s+", 2);
                    if (rest.isEmpty()) {
                        return usage("type <id-name> <text>");
                    }
                    device.type(idAndText[0], idAndText.length == 2 ? unquote(idAndText[1]) : "");
                    break;
                case "tap":
                    if (args.size() != 1) {
                        return usage("tap <id-name> | tap \"<text>\"");
                    }
                    if (rest.startsWith("\"")) {
                        device.tapText(args.get(0));
                    } else {
                        device.tap(args.get(0));
                    }
                    break;
                case "back":
                    device.back();
                    break;
                case "wait":
                    device.waitLong();
                    break;
                case "screen":
                    device.settle();
                    break;
                case "push":
                    if (args.size() != 2 && args.size() != 3) {
                        return usage("push <title> <message> [<extras-json>]");
                    }
                    device.push(args.get(0), args.get(1), args.size() == 3 ? args.get(2) : null);
                    break;
                case "notify":
                    if (args.size() != 2) {
                        return usage("notify <title> <extras-json>");
                    }
                    device.pushNotification(args.get(0), args.get(1));
                    break;
                case "pick":
                    if (rest.isEmpty()) {
                        return usage("pick <file>");
                    }
                    device.pick(new File(unquote(rest)));
                    break;
                case "open":
                    if (args.size() != 1) {
                        return usage("open \"<notification title>\"");
                    }
                    device.open(args.get(0));
                    break;
                case "pull":
                    if (args.size() != 1) {
                        return usage("pull <id-name>");
                    }
                    device.pull(args.get(0));
                    break;
                case "scroll":
                    if (args.size() != 1) {
                        return usage("scroll <id-name>");
                    }
                    device.scroll(args.get(0));
                    break;
                case "touch":
                    if (args.size() != 3) {
                        return usage("touch <id-name> <x> <y>   (x, y: fractions of the view's width and height)");
                    }
                    device.touch(args.get(0), Float.parseFloat(args.get(1)), Float.parseFloat(args.get(2)));
                    break;
                default:
                    return "! unknown action \"" + verb + "\"; " + HELP + "\n";
            }
            return device.report();
        } catch (IllegalArgumentException | IllegalStateException e) {
            if (e.getStackTrace().length > 0 && e.getStackTrace()[0].getClassName().startsWith("host.")) {
                return "! " + e.getMessage() + "\n";
            }
            return crash(e);
        } catch (RuntimeException | Error e) {
            return crash(e);
        }
    }

    private static String crash(Throwable e) {
        e.printStackTrace();
        Throwable cause = e;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        StringBuilder sb = new StringBuilder("! crash: ").append(cause).append('\n');
        for (StackTraceElement frame : cause.getStackTrace()) {
            if (frame.getClassName().startsWith("com.belnotec.")) {
                sb.append("!   at ").append(frame).append('\n');
                break;
            }
        }
        return sb.toString();
    }

    private static String usage(String form) {
        return "! usage: " + form + "\n";
    }

    /** The text itself, or the word inside when the whole text is one quoted word. */
    private static String unquote(String text) {
        if (text.startsWith("\"")) {
            try {
                List<String> words = words(text);
                if (words.size() == 1) {
                    return words.get(0);
                }
            } catch (IllegalArgumentException e) {
                return text;
            }
        }
        return text;
    }

    /** Splits into words: blanks separate; "quoted" words; a JSON object or array is one word. */
    static List<String> words(String s) {
        List<String> words = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '"') {
                StringBuilder sb = new StringBuilder();
                i++;
                while (i < s.length() && s.charAt(i) != '"') {
                    if (s.charAt(i) == '\\' && i + 1 < s.length()) {
                        i++;
                    }
                    sb.append(s.charAt(i++));
                }
                if (i >= s.length()) {
                    throw new IllegalArgumentException("a quote is not closed");
                }
                i++;
                words.add(sb.toString());
            } else if (c == '{' || c == '[') {
                int start = i;
                int depth = 0;
                boolean inString = false;
                for (; i < s.length(); i++) {
                    char d = s.charAt(i);
                    if (inString) {
                        if (d == '\\') {
                            i++;
                        } else if (d == '"') {
                            inString = false;
                        }
                    } else if (d == '"') {
                        inString = true;
                    } else if (d == '{' || d == '[') {
                        depth++;
                    } else if ((d == '}' || d == ']') && --depth == 0) {
                        i++;
                        break;
                    }
                }
                if (depth != 0) {
                    throw new IllegalArgumentException("a JSON word is not closed");
                }
                words.add(s.substring(start, i));
            } else {
                int start = i;
                while (i < s.length() && !Character.isWhitespace(s.charAt(i))) {
                    i++;
                }
                words.add(s.substring(start, i));
            }
        }
        return words;
    }
}
