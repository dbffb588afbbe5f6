/*
 * Stand-in for the numerics library (org.opensourcephysics.numerics), written for this project: a
 * solver that advances an ODE's state in place, one internal step at a time.
 */
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();

  void setStepSize(double stepSize);

  double getInternalStepSize();

  /** Advances the ODE's state by one internal step and returns the step taken. */
  double internalStep();
}
