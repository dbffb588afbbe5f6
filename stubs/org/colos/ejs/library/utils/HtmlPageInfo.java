/*
 * Stand-in for the simulation library (org.colos.ejs.library.utils), written for this project: an
 * HTML page of a model, for one locale.
 */
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String url;
  private final String basename;

  public HtmlPageInfo(LocaleItem localeItem, String url, String basename) {
    this.localeItem = localeItem;
    this.url = url;
    this.basename = basename;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
