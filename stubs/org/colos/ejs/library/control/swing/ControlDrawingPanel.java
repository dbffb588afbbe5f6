/*
 * Stand-in for the simulation library (org.colos.ejs.library.control.swing), written for this
 * project: a drawing panel over minimumX..maximumX by minimumY..maximumY; its children are drawn.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) { panel.addElement((Element) child.getObject()); }

  protected void apply(String property, Object value) {
    if ("minimumX".equals(property)) minimumX = toDouble(value);
    else if ("maximumX".equals(property)) maximumX = toDouble(value);
    else if ("minimumY".equals(property)) minimumY = toDouble(value);
    else if ("maximumY".equals(property)) maximumY = toDouble(value);
    else if ("square".equals(property)) panel.setSquareAspect(toBoolean(value));
    else applyComponent(property, value);
  }

  protected void refresh() {
    panel.setPreferredMinMax(minimumX, maximumX, minimumY, maximumY);
    panel.repaint();
  }
}
