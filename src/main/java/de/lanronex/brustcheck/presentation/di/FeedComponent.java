/*
 * Child graph for the feed screen, created through AppComponent.plus with a FeedModule; inject
 * fills a FeedActivity's fields.
 */
package de.lanronex.brustcheck.presentation.di;

import dagger.Subcomponent;

import de.lanronex.brustcheck.presentation.di.modules.FeedModule;
import de.lanronex.brustcheck.presentation.view.FeedActivity;

@Subcomponent(modules = {FeedModule.class})
public interface FeedComponent {
    FeedActivity inject(FeedActivity feedActivity);
}
