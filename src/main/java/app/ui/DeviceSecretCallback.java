package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Told the outcome (a Result of Unit) once a device secret is stored. */
public interface DeviceSecretCallback extends Function1<Object, Unit> {
}
