/*
 * Implements the drop-while stage for int streams: leading elements are skipped while the
 * predicate holds, and every element from the first failing one onward is passed on. In sequential
 * use, the downstream sink is wrapped by a local sink that latches a take flag. In parallel,
 * ordered pipelines are evaluated by a DropWhileTask into a Node, whose spliterator is returned.
 * Unordered pipelines get a dropping spliterator instead. When retainAndCountDroppedElements is
 * set, the sink forwards every element and counts the ones it would have dropped.
 */
package j$.util.stream;

import j$.util.Spliterator;

import java.util.function.IntFunction;
import java.util.function.IntPredicate;

class WhileOps$2Op extends IntPipeline.StatefulOp implements WhileOps.DropWhileOp {
    private final IntPredicate predicate;

    public WhileOps$2Op(AbstractPipeline abstractPipeline, StreamShape streamShape, int i, IntPredicate intPredicate) {
        super(abstractPipeline, streamShape, i);
        this.predicate = intPredicate;
    }

    @Override
    Spliterator opEvaluateParallelLazy(PipelineHelper pipelineHelper, Spliterator spliterator) {
        if (StreamOpFlag.ORDERED.isKnown(pipelineHelper.getStreamAndOpFlags())) {
            // Order must be kept, so the whole upstream is evaluated eagerly into a Node, with
            // Integer[]::new as the array generator, and then streamed back out.
            return opEvaluateParallel(pipelineHelper, spliterator, Integer[]::new).spliterator_2();
        }
        return new WhileOps.UnorderedWhileSpliterator.OfInt.Dropping((Spliterator.OfInt) pipelineHelper.wrapSpliterator(spliterator), false, predicate);
    }

    @Override
    Node opEvaluateParallel(PipelineHelper pipelineHelper, Spliterator spliterator, IntFunction intFunction) {
        return (Node) new WhileOps.DropWhileTask(this, pipelineHelper, spliterator, intFunction).invoke();
    }

    @Override
    Sink opWrapSink(int i, Sink sink) {
        // The flags argument is ignored, and retaining is turned off, so dropped elements are
        // discarded rather than forwarded.
        return opWrapSink(sink, false);
    }

    @Override
    public WhileOps.DropWhileSink opWrapSink(Sink sink, boolean retainAndCountDroppedElements) {
        class OpSink extends Sink.ChainedInt implements WhileOps.DropWhileSink {
            long dropCount;
            boolean take;

            OpSink() {
                super(sink);
            }

            @Override
            public void accept(int i) {
                // take latches: once the predicate first fails, the assignment sets take to true,
                // and short-circuiting skips the predicate for all later elements; with i < 3 on
                // 1, 2, 5, 1, the first two are dropped and 5 and 1 pass.
                boolean takeElement = this.take || (this.take = !predicate.test(i));
                if (retainAndCountDroppedElements && !takeElement) {
                    this.dropCount++;
                }
                if (retainAndCountDroppedElements || takeElement) {
                    this.downstream.accept(i);
                }
            }

            @Override
            public long getDropCount() {
                return this.dropCount;
            }
        }
        return new OpSink();
    }
}
