/*
 * Stand-in for the simulation library (org.colos.ejs.library.utils), written for this project: one
 * item per locale id, "_default_" or a Java locale tag of a known language.
 */
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocaleItem {
  private static final String DEFAULT_ID = "_default_";
  private static final Map<String,LocaleItem> items = new ConcurrentHashMap<String,LocaleItem>();
  private final String id;

  private LocaleItem(String id) { this.id = id; }

  /** The item of that id, or null when the id names no known language. */
  public static LocaleItem getLocaleItem(String id) {
    if (!DEFAULT_ID.equals(id)) {
      String language = Locale.forLanguageTag(id.replace('_', '-')).getLanguage();
      if (!Arrays.asList(Locale.getISOLanguages()).contains(language)) return null;
    }
    return items.computeIfAbsent(id, LocaleItem::new);
  }

  public boolean isDefaultItem() { return DEFAULT_ID.equals(id); }

  public boolean equals(Object other) {
    return other instanceof LocaleItem && id.equals(((LocaleItem) other).id);
  }

  public int hashCode() { return id.hashCode(); }
}
