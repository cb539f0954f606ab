/*
 * Lists the class names in a package from the test class path, for ARouter's route loading under
 * Robolectric. Each directory of that package on the class path is read, and every ".class" file
 * in it becomes a fully qualified name. Entries that are not plain directories give nothing, so
 * classes packed in jars are not listed.
 */
package com.cmcc.hbb.android.phone.parents.start;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter's start: on a phone ARouter lists the route classes that
 * arouter-compiler wrote by scanning the app's dex files, which Robolectric lacks; here they are
 * listed from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classNames = new HashSet<>();
        // The package becomes a resource folder path, which may be found in several class path
        // roots.
        String folder = packageName.replace('.', '/');
        Enumeration<URL> roots = ShadowClassUtils.class.getClassLoader().getResources(folder);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            // Only "file" URLs are read; other roots and unreadable folders are skipped.
            File[] files = "file".equals(root.getProtocol())
                    ? new File(URLDecoder.decode(root.getPath(), "UTF-8")).listFiles() : null;
            if (files == null) {
                continue;
            }
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".class")) {
                    // Inner classes are listed too, under their "$" names, for example "Foo$1".
                    classNames.add(packageName + "." + name.substring(0, name.length() - ".class".length()));
                }
            }
        }
        return classNames;
    }
}
