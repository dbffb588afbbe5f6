/*
 * Stand-in for the resource loader of the physics library (org.opensourcephysics.tools), written for
 * this project: finds resources on the classpath, in files or at URLs, also under its search paths.
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new CopyOnWriteArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The applet's paths lie on its classpath, which this loader searches too. */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The icon of that name, or null when none is found. */
  public static ImageIcon getIcon(String name) {
    URL url = find(name);
    if (url == null) for (String path : searchPaths) if ((url = find(path + name)) != null) break;
    return url == null ? null : new ImageIcon(url);
  }

  private static URL find(String name) {
    URL url = ResourceLoader.class.getResource(name.startsWith("/") ? name : "/" + name);
    if (url != null) return url;
    try {
      File file = new File(name);
      if (file.isFile()) return file.toURI().toURL();
      url = new URL(name);
      try (InputStream in = url.openStream()) { return url; }
    } catch (Exception exc) {
      return null;
    }
  }
}
