/*
 * Stand-in for the numerics library (org.opensourcephysics.numerics.rk), written for this project:
 * Euler's method, state += h * rate, in place in the ODE's state array.
 */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class Euler implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize = 0.1;
  private double[] rate = new double[0];

  public Euler(ODE ode) {
    this.ode = ode;
  }

  public ODE getODE() { return ode; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public double getInternalStepSize() { return stepSize; }

  public double internalStep() {
    double[] state = ode.getState();
    if (rate.length != state.length) rate = new double[state.length];
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) state[i] += stepSize * rate[i];
    return stepSize;
  }
}
