/*
 * Dagger subcomponent that draws its bindings from SplashModule and injects the members of a
 * SplashActivity.
 */
package de.lanronex.brustcheck.presentation.di;

import dagger.Subcomponent;

import de.lanronex.brustcheck.presentation.di.modules.SplashModule;
import de.lanronex.brustcheck.presentation.view.SplashActivity;

@Subcomponent(
   modules = {
       SplashModule.class
   }
)
public interface SplashComponent {
  // Returns the same activity it was given, after injection.
  SplashActivity inject(SplashActivity splashActivity);
}
