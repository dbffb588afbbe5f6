/*
 * Stand-in for the drawing library (org.opensourcephysics.drawing2d), written for this project: a
 * panel that maps world coordinates to pixels and draws its elements in the order added.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  private final List<Element> elements = new CopyOnWriteArrayList<Element>();
  private double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  private boolean square;
  private double xScale = 1, yScale = 1, xOffset, yOffset;

  public void setPreferredMinMax(double xmin, double xmax, double ymin, double ymax) {
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
    this.ymax = ymax;
  }

  /** True: one unit is as long on both axes. */
  public void setSquareAspect(boolean square) { this.square = square; }

  public void addElement(Element element) { elements.add(element); }

  public double xToPix(double x) { return xOffset + (x - xmin) * xScale; }

  public double yToPix(double y) { return yOffset + (ymax - y) * yScale; }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    xScale = getWidth() / (xmax - xmin);
    yScale = getHeight() / (ymax - ymin);
    xOffset = yOffset = 0;
    if (square) {
      double scale = Math.min(xScale, yScale);
      xOffset = (getWidth() - scale * (xmax - xmin)) / 2;
      yOffset = (getHeight() - scale * (ymax - ymin)) / 2;
      xScale = yScale = scale;
    }
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      if (element.isVisible()) element.draw(this, g2);
    }
    g2.dispose();
  }
}
