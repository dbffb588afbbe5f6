/*
 * Stand-in for the numerics library (org.opensourcephysics.numerics), written for this project: steps
 * an ODE by a step size, in internal steps of its solver, and reports a step whose state turns NaN.
 * Its solvers take fixed steps and this model has no events, so tolerances, interpolation, the
 * first-step estimate and exceptions have nothing to act on.
 */
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize;
  private double internalStepSize;
  private int maximumInternalSteps = 10000;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    internalStepSize = stepSize;
    reinitialize();
  }

  /** The state is read from the ODE on every step, so only the last error is forgotten. */
  public void reinitialize() { errorMessage = null; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double internalStepSize) { this.internalStepSize = internalStepSize; }

  public void setMaximumInternalSteps(int maximumInternalSteps) { this.maximumInternalSteps = maximumInternalSteps; }

  public void setTolerances(double absoluteTolerance, double relativeTolerance) { }

  public void setBestInterpolation(boolean best) { }

  public void setEstimateFirstStep(boolean estimate) { }

  public void setEnableExceptions(boolean enable) { }

  /** Advances the state by the step size; returns the step taken, or NaN when the state turns NaN. */
  public double step() {
    double done = 0;
    for (int i = 0; i < maximumInternalSteps && stepSize - done > 1e-9 * stepSize; i++) {
      solver.setStepSize(Math.min(internalStepSize, stepSize - done));
      done += solver.internalStep();
      if (stateIsNaN()) return Double.NaN;
    }
    return done;
  }

  /** Advances the state by one internal step. */
  public double maxStep() {
    solver.setStepSize(internalStepSize);
    double done = solver.internalStep();
    return stateIsNaN() ? Double.NaN : done;
  }

  private boolean stateIsNaN() {
    double[] state = solver.getODE().getState();
    for (int i = 0; i < state.length; i++) {
      if (Double.isNaN(state[i])) {
        errorMessage = "The solver's step gave NaN for state variable " + i + ".";
        return true;
      }
    }
    return false;
  }

  public String getErrorMessage() { return errorMessage; }

  public ODESolverInterpolator getSolver() { return solver; }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }
}
