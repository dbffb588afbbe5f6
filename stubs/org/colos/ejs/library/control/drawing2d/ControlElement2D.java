/*
 * Stand-in for the simulation library (org.colos.ejs.library.control.drawing2d), written for this
 * project: the properties that every drawn element of a drawing panel has.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

public abstract class ControlElement2D<E extends Element> extends ControlElement {
  protected final E element;

  protected ControlElement2D(E element) { this.element = element; }

  public Object getObject() { return element; }

  protected void apply(String property, Object value) {
    if ("x".equals(property)) element.setX(toDouble(value));
    else if ("y".equals(property)) element.setY(toDouble(value));
    else if ("sizeX".equals(property)) element.setSizeX(toDouble(value));
    else if ("sizeY".equals(property)) element.setSizeY(toDouble(value));
    else if ("visible".equals(property)) element.setVisible(toBoolean(value));
    else if ("lineColor".equals(property)) element.setLineColor(toColor(value));
    else if ("lineWidth".equals(property)) element.setLineWidth((float) toDouble(value));
  }
}
