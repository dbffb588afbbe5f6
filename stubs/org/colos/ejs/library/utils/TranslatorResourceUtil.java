/*
 * Stand-in for the simulation library (org.colos.ejs.library.utils), written for this project: the
 * translations of a model's texts, from the resource bundle of that name where there is one.
 */
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private ResourceBundle bundle;

  public TranslatorResourceUtil(String bundleName) {
    try {
      bundle = ResourceBundle.getBundle(bundleName);
    } catch (MissingResourceException exc) {
      bundle = null;
    }
  }

  /** The translation of the key, or null. */
  public String getString(String key) {
    return bundle != null && bundle.containsKey(key) ? bundle.getString(key) : null;
  }
}
