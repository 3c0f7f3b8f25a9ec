/*
 * Plain stand-in for the com.networkbench.agent.impl.instrumentation.NBSInstrumented marker
 * annotation (Tingyun / NetworkBench APM agent, not served by Maven). It has no effect.
 */
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
