// Stand-in for DeepLinkDispatch's com.airbnb.deeplinkdispatch.base.BaseRegistry: the deep link entries of one
// module, read by reflection from the @DeepLink annotations of the classes the generated registry names.
package com.airbnb.deeplinkdispatch;

import android.net.Uri;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseRegistry {
    /** One URI template and what handles it: an activity class (method null) or a static factory method. */
    static final class Entry {
        final String template;
        final Class<?> type;
        final Method method;

        Entry(String template, Class<?> type, Method method) {
            this.template = template;
            this.type = type;
            this.method = method;
        }

        /** Fills params with the template's {name} placeholders and returns true when uri matches. */
        boolean matches(Uri uri, Map<String, String> params) {
            // Only a whole host or path segment can be a placeholder here, unlike
            // DeepLinkDispatch, which also matches a placeholder inside a segment.
            Uri t = Uri.parse(template);
            if (!equalsIgnoreCase(t.getScheme(), uri.getScheme())) return false;
            List<String> want = new ArrayList<>();
            want.add(t.getHost() == null ? "" : t.getHost());
            want.addAll(t.getPathSegments());
            List<String> have = new ArrayList<>();
            have.add(uri.getHost() == null ? "" : uri.getHost());
            have.addAll(uri.getPathSegments());
            if (want.size() != have.size()) return false;
            for (int i = 0; i < want.size(); i++) {
                String w = want.get(i), h = have.get(i);
                if (w.startsWith("{") && w.endsWith("}")) params.put(w.substring(1, w.length() - 1), h);
                else if (!w.equalsIgnoreCase(h)) return false;
            }
            return true;
        }

        private static boolean equalsIgnoreCase(String a, String b) {
            return a == null ? b == null : a.equalsIgnoreCase(b);
        }
    }

    private final String[] classNames;
    private List<Entry> entries;

    protected BaseRegistry(String... classNames) {
        this.classNames = classNames;
    }

    synchronized List<Entry> entries() {
        if (entries != null) return entries;
        List<Entry> list = new ArrayList<>();
        for (String name : classNames) {
            Class<?> c;
            try {
                c = Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("deep link class missing: " + name, e);
            }
            DeepLink onClass = c.getAnnotation(DeepLink.class);
            if (onClass != null) for (String t : onClass.value()) list.add(new Entry(t, c, null));
            for (Method m : c.getDeclaredMethods()) {
                DeepLink d = m.getAnnotation(DeepLink.class);
                if (d != null && Modifier.isStatic(m.getModifiers())) {
                    for (String t : d.value()) list.add(new Entry(t, c, m));
                }
            }
        }
        return entries = list;
    }
}
