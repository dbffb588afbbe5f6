/*
 * Stand-in for the simulation library (org.colos.ejs.library), written for this project: the applet
 * that holds a model, and shows the window it captures inside itself.
 */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

public class LauncherApplet extends JApplet {
  protected Model _model;
  protected Simulation _simulation;
  protected View _view;
  String capturedWindow;

  /** The Frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Container container = getParent();
    while (container != null && !(container instanceof Frame)) container = container.getParent();
    return (Frame) container;
  }

  /** The window of that name becomes the applet's content at initEmersion(). */
  public void captureWindow(Model model, String windowName) { capturedWindow = windowName; }
}
