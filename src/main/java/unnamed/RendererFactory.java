/*
 * Interface with a single method that builds a Settings3 from an event dispatcher, an output
 * buffer, an ExecutionConfig and a Track array.
 */
package unnamed;

public interface RendererFactory extends RendererBase {

    Settings3 createRenderer(pkc eventDispatcher,
                                    jkc outputBuffer,
                                    ExecutionConfig audioSink,
                                    Track[] handleAudioDiscontinuity);
}
