/*
 * Stand-in for the numerics library (org.opensourcephysics.numerics), written for this project: an
 * ODE of a model, with the solver that steps it.
 */
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
  void initializeSolver();

  ODEInterpolatorEventSolver getEventSolver();

  void setSolverClass(Class<?> solverClass);
}
