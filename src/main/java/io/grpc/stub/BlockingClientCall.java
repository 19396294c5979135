/*
 * Buffers the values a client call receives together with the outcome that closed it. The inner
 * listener stores the first status and trailers passed to its a method in a shared atomic
 * reference, and appends each value passed to c to an unbounded queue. Before queuing, c compares
 * that same reference with null, so whether a value is accepted depends on whether a close state
 * was recorded first.
 */
package io.grpc.stub;

import com.google.common.base.Preconditions;

import io.grpc.ClientCall;
import io.grpc.ExperimentalApi;
import io.grpc.Metadata;
import io.grpc.Status;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

/**
 * Client call wrapper that buffers the messages received from the server and records how the
 * call was closed.
 */
@ExperimentalApi
public final class BlockingClientCall<ReqT, RespT> {
  private static final Logger logger = Logger.getLogger(BlockingClientCall.class.getName());

  private ClientCall<ReqT, RespT> call;
  private ClientCalls.ThreadSafeThreadlessExecutor executor;
  /**
   * An unbounded LinkedBlockingQueue, so add never blocks or fails for lack of capacity, and
   * values stay in arrival order.
   */
  private BlockingQueue<RespT> buffer = new LinkedBlockingQueue<>();
  /**
   * Holds null until the first close; after that it keeps exactly one CloseState.
   */
  private AtomicReference<CloseState> closeState = new AtomicReference<>();
  private boolean writeClosed;


  public static final class CloseState {
    final Status status;
    final Metadata trailers;

    /**
     * Status is handed to Preconditions.k with its name, while trailers are stored without any
     * check.
     */
    public CloseState(Metadata trailers, Status status) {
      Preconditions.k(status, "status");
      this.status = status;
      this.trailers = trailers;
    }
  }

  /** Listener that records the close state and queues every received message. */
  public final class QueuingListener extends ClientCall.Listener<RespT> {
    @Override
    public final void a(Metadata trailers, Status status) {
      CloseState newState = new CloseState(trailers, status);
      // compareAndSet from null stores newState only on the first call. A later call leaves the
      // earlier state in place and yields false, which is passed to Preconditions.p with the
      // closed message.
      boolean wasClosed = closeState.compareAndSet(null, newState);
      Preconditions.p("ClientCall already closed", wasClosed);
    }

    @Override
    public final void c(RespT value) {
      // The close state is compared with null before the add, so a value is queued only after that
      // comparison.
      Preconditions.p("ClientCall already closed", closeState.get() == null);
      buffer.add(value);
    }
  }
}
