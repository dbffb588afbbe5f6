/*
 * Stand-in for the simulation library (org.colos.ejs.library.control.drawing2d), written for this
 * project: a rectangle (style RECTANGLE) or an ellipse, whose side elementposition (WEST, EAST, else
 * its centre) sits at x,y.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement2D {
  private final ElementShape shape;

  public ControlShape2D() {
    this(new ElementShape());
  }

  private ControlShape2D(ElementShape shape) {
    super(shape);
    this.shape = shape;
  }

  protected void apply(String property, Object value) {
    if ("style".equals(property)) shape.setStyle("RECTANGLE".equals(text(value)) ? ElementShape.RECTANGLE : ElementShape.ELLIPSE);
    else if ("elementposition".equals(property)) {
      String side = text(value);
      shape.setRelativePosition("WEST".equals(side) ? ElementShape.WEST : "EAST".equals(side) ? ElementShape.EAST : ElementShape.CENTERED);
    }
    else if ("fillColor".equals(property)) shape.setFillColor(toColor(value));
    else super.apply(property, value);
  }
}
