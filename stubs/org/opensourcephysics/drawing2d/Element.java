/*
 * Stand-in for the drawing library (org.opensourcephysics.drawing2d), written for this project: what
 * every drawn element has. A polygon draws its own points and leaves position and size unused.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

public abstract class Element {
  private boolean visible = true;
  protected Color lineColor = Color.BLACK;
  protected BasicStroke stroke = new BasicStroke(1);
  protected double x, y, sizeX, sizeY;

  public void setVisible(boolean visible) { this.visible = visible; }

  public boolean isVisible() { return visible; }

  public void setLineColor(Color lineColor) { this.lineColor = lineColor; }

  public void setLineWidth(float width) { stroke = new BasicStroke(width); }

  public void setX(double x) { this.x = x; }

  public void setY(double y) { this.y = y; }

  public void setSizeX(double sizeX) { this.sizeX = sizeX; }

  public void setSizeY(double sizeY) { this.sizeY = sizeY; }

  /** Draws the element in the panel's pixels. */
  public abstract void draw(DrawingPanel2D panel, Graphics2D g);
}
