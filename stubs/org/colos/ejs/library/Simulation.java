/*
 * Stand-in for the simulation library (org.colos.ejs.library), written for this project: runs a
 * model's loop with a Swing timer and keeps its view up to date.
 */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  private static final ResourceBundle ejsTexts = ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res");
  private static String pathToLibrary;
  protected VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private boolean stepping;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final Timer timer = new Timer(100, event -> step());

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** The library's own text for that key. */
  public static String getEjsString(String key) { return ejsTexts.getString(key); }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** This library reads no option: the model's own initialization does. */
  public void processArguments(String[] args) { }

  /** In an applet, puts the window that it captured into the applet. */
  public void initEmersion() {
    if (!model._isApplet() || model._getApplet().capturedWindow == null) return;
    LauncherApplet applet = model._getApplet();
    applet.getContentPane().add(view.getComponent(applet.capturedWindow), BorderLayout.CENTER);
    applet.validate();
  }

  public void play() {
    timer.start();
    view.update();
  }

  public void pause() {
    timer.stop();
    view.update();
  }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  /** One tick of the loop. A tick that comes while one runs (under a modal dialog) is skipped. */
  public void step() {
    if (stepping) return;
    stepping = true;
    try {
      for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
      model._updateModel();
      view.update();
    } finally {
      stepping = false;
    }
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    view.update();
  }

  public void updateAfterModelAction() { view.update(); }

  /** Reads the view's value of the variable into the model. */
  public void apply(String variable) {
    view.read(variable);
    model._resetSolvers();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean updateView) {
    localeItem = item;
    setViewLocale();
    if (updateView) view.update();
  }

  /** Sets the view's texts for the locale; the library's own view has none. */
  protected void setViewLocale() { }

  /** The model's translation of the key, else the default. */
  public String translateString(String key, String defaultValue) {
    String translation = Model.__translatorUtil == null ? null : Model.__translatorUtil.getString(key);
    return translation == null ? defaultValue : translation;
  }
}
