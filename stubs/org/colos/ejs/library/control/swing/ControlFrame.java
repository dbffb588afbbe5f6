/*
 * Stand-in for the simulation library (org.colos.ejs.library.control.swing), written for this
 * project: a window of the view. A window handed to its owner is never shown on its own.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(EjsControl.getDefaultScreenConfiguration());
  private boolean exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) { close(); }
    });
  }

  /** With exit on, closing runs onExit and ends the program; else it hides the window. */
  private void close() {
    if (!exit) {
      frame.setVisible(false);
      return;
    }
    invokeAction("onExit");
    System.exit(0);
  }

  public Object getObject() { return frame; }

  protected Component getComponent() { return frame.getContentPane(); }

  protected void apply(String property, Object value) {
    if ("title".equals(property)) frame.setTitle(text(value));
    else if ("size".equals(property)) frame.setSize(toInts(value)[0], toInts(value)[1]);
    else if ("location".equals(property)) {
      Rectangle screen = frame.getGraphicsConfiguration().getBounds();
      frame.setLocation(screen.x + toInts(value)[0], screen.y + toInts(value)[1]);
    }
    else if ("layout".equals(property)) frame.getContentPane().setLayout(new BorderLayout());
    else if ("exit".equals(property)) exit = toBoolean(value);
    else if ("visible".equals(property)) frame.setVisible(toBoolean(value) && !holdsWindow());
    else if ("background".equals(property)) frame.getContentPane().setBackground(toColor(value));
  }
}
