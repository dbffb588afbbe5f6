/*
 * Stand-in for the simulation library (org.colos.ejs.library.control.drawing2d), written for this
 * project: the segment from (x,y) to (x+sizeX, y+sizeY).
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSegment;

public class ControlSegment2D extends ControlElement2D<ElementSegment> {
  public ControlSegment2D() {
    super(new ElementSegment());
  }
}
