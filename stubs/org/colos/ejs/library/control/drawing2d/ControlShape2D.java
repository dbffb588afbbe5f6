/*
 * Stand-in for the simulation library (org.colos.ejs.library.control.drawing2d), written for this
 * project: a rectangle (style RECTANGLE) or an ellipse, whose side elementposition (WEST, EAST, else
 * its centre) sits at x,y.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement2D<ElementShape> {
  public ControlShape2D() {
    super(new ElementShape());
  }

  protected void apply(String property, Object value) {
    if ("style".equals(property)) element.setStyle("RECTANGLE".equals(text(value)) ? ElementShape.RECTANGLE : ElementShape.ELLIPSE);
    else if ("elementposition".equals(property)) {
      String side = text(value);
      element.setRelativePosition("WEST".equals(side) ? ElementShape.WEST : "EAST".equals(side) ? ElementShape.EAST : ElementShape.CENTERED);
    }
    else if ("fillColor".equals(property)) element.setFillColor(toColor(value));
    else super.apply(property, value);
  }
}
