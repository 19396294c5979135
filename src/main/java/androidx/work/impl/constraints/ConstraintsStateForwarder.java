/*
 * Wraps a job and a producer scope as a one-argument Kotlin function: each invocation casts its
 * argument to ConstraintsState, calls a on the job with null, then passes the state to the
 * producer's j method and returns Unit.
 */
package androidx.work.impl.constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.channels.ProducerScope;

public final class ConstraintsStateForwarder implements Function1 {
    public final Job job;
    public final ProducerScope producer;

    public ConstraintsStateForwarder(Job job, ProducerScope producerScope) {
        this.job = job;
        this.producer = producerScope;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintsState constraintsState = (ConstraintsState) obj;
        ((JobSupport) this.job).a(null);
        this.producer.j(constraintsState);
        return Unit.INSTANCE;
    }
}
