// Stand-in for the flutter_boost container lifecycle stages.
package com.idlefish.flutterboost.containers;

public enum LifecycleStage { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }
