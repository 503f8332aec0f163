// Stand-in for ChatterBean's bitoflife.chatterbean.AliceBot: an AIML bot. respondXml matches the input against
// the categories' patterns (literal patterns before wildcard ones, "*"/"_" match one or more words) and answers
// <msgs><msg>template</msg><alicekm><type>pattern|wildcard</type><id>n</id></alicekm></msgs>; a template that
// already holds elements (msg, url, actions...) goes in as it is. "wildcard" marks a match of the catch-all "*".
package bitoflife.chatterbean;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AliceBot {
    static final class Category {
        final String[] pattern;
        final String template;

        Category(String pattern, String template) {
            this.pattern = words(pattern);
            this.template = template;
        }

        int literals() {
            int n = 0;
            for (String w : pattern) if (!isWild(w)) n++;
            return n;
        }
    }

    private static final Pattern BOT = Pattern.compile("<bot\\s+name=\"(\\w+)\"\\s*(/>|></bot>)");
    private static final Pattern STAR = Pattern.compile("<star\\s*(/>|></star>)");

    private final List<Category> categories;
    private final String name;
    private final String master;

    AliceBot(List<Category> categories, String name, String master) {
        this.categories = new ArrayList<>(categories);
        this.name = name;
        this.master = master;
        // literal patterns first, then wildcard patterns with more literal words first
        this.categories.sort((a, b) -> {
            boolean wa = a.literals() < a.pattern.length, wb = b.literals() < b.pattern.length;
            if (wa != wb) return wa ? 1 : -1;
            return b.literals() - a.literals();
        });
    }

    public String respondXml(String input) {
        String[] in = words(input);
        for (Category c : categories) {
            List<String> stars = new ArrayList<>();
            if (!match(c.pattern, 0, in, 0, stars)) continue;
            String text = c.template;
            // Only a bare <star/> is filled, always from the first wildcard; AIML's <star
            // index="n"/> takes the n-th one, and here it stays in the text.
            text = STAR.matcher(text).replaceAll(Matcher.quoteReplacement(escape(stars.isEmpty() ? "" : stars.get(0))));
            Matcher m = BOT.matcher(text);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                // Only name and master are filled; any other bot property becomes empty, where
                // AIML reads it from the bot's predicates.
                String v = "name".equals(m.group(1)) ? name : "master".equals(m.group(1)) ? master : "";
                m.appendReplacement(sb, Matcher.quoteReplacement(escape(v == null ? "" : v)));
            }
            m.appendTail(sb);
            text = sb.toString().trim();
            if (!text.startsWith("<")) text = "<msg>" + text + "</msg>";
            boolean wildcard = c.pattern.length == 1 && isWild(c.pattern[0]);
            return "<msgs>" + text + "<alicekm><type>" + (wildcard ? "wildcard" : "pattern") + "</type><id>"
                    + categories.indexOf(c) + "</id></alicekm></msgs>";
        }
        return "<msgs></msgs>";
    }

    private static boolean match(String[] p, int pi, String[] in, int ii, List<String> stars) {
        if (pi == p.length) return ii == in.length;
        if (isWild(p[pi])) {
            for (int end = ii + 1; end <= in.length; end++) {
                if (match(p, pi + 1, in, end, stars)) {
                    stars.add(0, String.join(" ", Arrays.copyOfRange(in, ii, end)).toLowerCase(Locale.ROOT));
                    return true;
                }
            }
            return false;
        }
        return ii < in.length && p[pi].equals(in[ii]) && match(p, pi + 1, in, ii + 1, stars);
    }

    private static boolean isWild(String w) {
        return w.equals("*") || w.equals("_");
    }

    private static String[] words(String s) {
        String t = s.toUpperCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}*_]+", " ").trim();
        return t.isEmpty() ? new String[0] : t.split(" ");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Adds the categories of one AIML file; each template is kept as its inner XML. */
    static void loadAiml(File file, List<Category> out) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            String pattern = null;
            for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                if ("pattern".equals(p.getName())) {
                    pattern = p.nextText();
                } else if ("template".equals(p.getName()) && pattern != null) {
                    out.add(new Category(pattern, innerXml(p)));
                    pattern = null;
                }
            }
        }
    }

    private static String innerXml(XmlPullParser p) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int depth = 1, e = p.next(); depth > 0; e = p.next()) {
            if (e == XmlPullParser.START_TAG) {
                depth++;
                sb.append('<').append(p.getName());
                for (int i = 0; i < p.getAttributeCount(); i++) {
                    sb.append(' ').append(p.getAttributeName(i)).append("=\"").append(escape(p.getAttributeValue(i))).append('"');
                }
                sb.append('>');
            } else if (e == XmlPullParser.END_TAG) {
                if (--depth > 0) sb.append("</").append(p.getName()).append('>');
            } else if (e == XmlPullParser.TEXT) {
                sb.append(escape(p.getText()));
            }
        }
        return sb.toString();
    }
}
