/*
 * Stand-in for the drawing library (org.opensourcephysics.drawing2d), written for this project: an
 * ellipse or a rectangle, sizeX by sizeY, placed at x,y by its centre or by its left or right side.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

public class ElementShape extends Element {
  public static final int ELLIPSE = 0, RECTANGLE = 1;
  public static final int CENTERED = 0, WEST = 1, EAST = 2;
  private Color fillColor = Color.BLUE;
  private int style = ELLIPSE;
  private int position = CENTERED;

  public void setFillColor(Color fillColor) { this.fillColor = fillColor; }

  public void setStyle(int style) { this.style = style; }

  /** CENTERED, WEST (x is the left side) or EAST (x is the right side). */
  public void setRelativePosition(int position) { this.position = position; }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double left = position == WEST ? x : position == EAST ? x - sizeX : x - sizeX / 2;
    double x1 = panel.xToPix(left), x2 = panel.xToPix(left + sizeX);
    double y1 = panel.yToPix(y + sizeY / 2), y2 = panel.yToPix(y - sizeY / 2);
    double px = Math.min(x1, x2), py = Math.min(y1, y2), w = Math.abs(x2 - x1), h = Math.abs(y2 - y1);
    Shape shape = style == RECTANGLE ? new Rectangle2D.Double(px, py, w, h) : new Ellipse2D.Double(px, py, w, h);
    g.setColor(fillColor);
    g.fill(shape);
    g.setColor(lineColor);
    g.setStroke(stroke);
    g.draw(shape);
  }
}
