/*
 * Builds the TV clip view model from its generated component. An observe-like use case plus like
 * and unlike use cases are each built over the singleton component's clip repository, and they are
 * passed in together with the component's clip id and analytics.
 */
package com.torsano.ui.tv.utils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torsano.cliprefactoring.data.repository.ClipRepository;
import com.torsano.cliprefactoring.domain.usecase.clip.LikeClipUseCase;
import com.torsano.cliprefactoring.domain.usecase.clip.ObserveClipLikeUseCase;
import com.torsano.cliprefactoring.domain.usecase.clip.UnlikeClipUseCase;
import com.torsano.ui.di.TvClipViewModelComponentImpl;
import com.torsano.ui.di.compose.tv.TvClipViewModelComponent;

public final class TvClipViewModelFactory implements ViewModelProvider.Factory {

    public final TvClipViewModelComponent component;

    public TvClipViewModelFactory(TvClipViewModelComponent component) {
        this.component = component;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // The cast fails with ClassCastException for any component that is not the generated
        // implementation.
        TvClipViewModelComponentImpl componentImpl = (TvClipViewModelComponentImpl) this.component;
        // The return value is ignored; this throws NullPointerException if the component is null.
        componentImpl.getClass();
        ClipRepository repository = componentImpl.singletonComponent.clipRepository();
        // modelClass is ignored, and the repository is fetched again for the like and unlike use
        // cases instead of reusing repository.
        return new TvClipViewModel(new ObserveClipLikeUseCase(repository), componentImpl.clipId, componentImpl.analytics, new LikeClipUseCase(componentImpl.singletonComponent.clipRepository()), new UnlikeClipUseCase(componentImpl.singletonComponent.clipRepository()));
    }
}
