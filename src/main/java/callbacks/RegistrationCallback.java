package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Told the outcome (a Result of Unit) once a registration's credentials are stored. */
public interface RegistrationCallback extends Function1<Object, Unit> {
}
