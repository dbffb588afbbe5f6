/*
 * Stand-in for the simulation library (org.colos.ejs.library), written for this project: the base of
 * a model, whose loop its simulation runs.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.utils.TranslatorResourceUtil;

public abstract class Model {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected static TranslatorResourceUtil __translatorUtil;

  public abstract View _getView();

  public abstract Simulation _getSimulation();

  public abstract void _resetModel();

  public abstract void _initializeModel();

  public abstract void _resetSolvers();

  public abstract void _stepModel();

  public abstract void _updateModel();

  public abstract void _freeMemory();

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play() { _getSimulation().play(); }

  public void _pause() { _getSimulation().pause(); }

  public void _step() { _getSimulation().step(); }

  public void _reset() { _getSimulation().reset(); }

  public void _initialize() { _getSimulation().initialize(); }

  public boolean _isPaused() { return _getSimulation().isPaused(); }

  public void _onExit() {
    _pause();
    _freeMemory();
  }
}
