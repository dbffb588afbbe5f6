/*
 * Stand-in for the simulation library (org.colos.ejs.library.control.drawing2d), written for this
 * project: the curve (functionx, functiony) of `points` values of its variable, evenly from min to
 * max. The functions are Java expressions over that variable and the view's variables, compiled once
 * per text with Janino.
 */
package org.colos.ejs.library.control.drawing2d;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.codehaus.commons.compiler.CompileException;
import org.codehaus.janino.ExpressionEvaluator;
import org.opensourcephysics.drawing2d.ElementPolygon;

public class ControlAnalyticCurve2D extends ControlElement2D<ElementPolygon> {
  private static final Map<String,Function> compiled = new ConcurrentHashMap<String,Function>();
  private int points = 2;
  private double min, max;
  private String variable = "x", functionX, functionY;

  public ControlAnalyticCurve2D() {
    super(new ElementPolygon());
  }

  protected void apply(String property, Object value) {
    if ("points".equals(property)) points = (int) toDouble(value);
    else if ("min".equals(property)) min = toDouble(value);
    else if ("max".equals(property)) max = toDouble(value);
    else if ("variable".equals(property)) variable = text(value);
    else if ("functionx".equals(property)) functionX = text(value);
    else if ("functiony".equals(property)) functionY = text(value);
    else super.apply(property, value);
  }

  protected void refresh() {
    if (functionX == null || functionY == null || !element.isVisible()) return;
    Function fx = function(functionX), fy = function(functionY);
    Object[] argumentsX = fx.arguments(variables()), argumentsY = fy.arguments(variables());
    double[][] data = new double[points][];
    for (int i = 0; i < points; i++) {
      double s = points == 1 ? min : min + i * (max - min) / (points - 1);
      data[i] = new double[] { fx.at(s, argumentsX), fy.at(s, argumentsY) };
    }
    element.setData(data);
  }

  private Function function(String expression) {
    return compiled.computeIfAbsent(variable + ":" + expression, key -> new Function(expression, variable, variables()));
  }

  /** An expression compiled with the curve's variable and the view's numbers and booleans as parameters. */
  private static class Function {
    private final ExpressionEvaluator evaluator = new ExpressionEvaluator();
    private final String[] names;

    Function(String expression, String variable, Map<String,Object> table) {
      List<String> names = new ArrayList<String>();
      List<Class<?>> types = new ArrayList<Class<?>>();
      names.add(variable);
      types.add(double.class);
      for (Map.Entry<String,Object> entry : table.entrySet()) {
        Object value = entry.getValue();
        Class<?> type = value instanceof Boolean ? boolean.class : value instanceof Integer ? int.class : value instanceof Double ? double.class : null;
        if (type == null || entry.getKey().equals(variable)) continue;
        names.add(entry.getKey());
        types.add(type);
      }
      this.names = names.toArray(new String[0]);
      evaluator.setParameters(this.names, types.toArray(new Class<?>[0]));
      evaluator.setExpressionType(double.class);
      try {
        evaluator.cook(expression);
      } catch (CompileException exc) {
        throw new IllegalArgumentException("Cannot compile " + expression, exc);
      }
    }

    /** The variables' current values, in parameter order; the first is set per point. */
    Object[] arguments(Map<String,Object> table) {
      Object[] arguments = new Object[names.length];
      for (int i = 1; i < names.length; i++) arguments[i] = table.get(names[i]);
      return arguments;
    }

    double at(double s, Object[] arguments) {
      arguments[0] = s;
      try {
        return ((Number) evaluator.evaluate(arguments)).doubleValue();
      } catch (Exception exc) {
        throw new IllegalStateException("Cannot evaluate the curve", exc);
      }
    }
  }
}
