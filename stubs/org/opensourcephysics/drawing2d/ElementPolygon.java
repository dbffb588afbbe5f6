/*
 * Stand-in for the drawing library (org.opensourcephysics.drawing2d), written for this project: an
 * open polygon through its points.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public class ElementPolygon extends Element {
  private double[][] data = new double[0][];

  /** Each point is {x, y}. */
  public void setData(double[][] data) { this.data = data; }

  public double[][] getData() { return data; }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double[][] points = data;
    if (points.length == 0) return;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(panel.xToPix(points[0][0]), panel.yToPix(points[0][1]));
    for (int i = 1; i < points.length; i++) path.lineTo(panel.xToPix(points[i][0]), panel.yToPix(points[i][1]));
    g.setColor(lineColor);
    g.setStroke(stroke);
    g.draw(path);
  }
}
