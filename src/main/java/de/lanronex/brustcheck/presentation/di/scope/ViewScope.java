/*
 * Declares a javax.inject scope annotation that injector bindings can be marked with.
 */
package de.lanronex.brustcheck.presentation.di.scope;

import javax.inject.Scope;

@Scope
public @interface ViewScope {
}
