/*
 * Groups the 28 providers for one scope of an AppComponent. Each provider carries an integer index
 * that picks the binding it stands for. Indices 0 to 4, 26 and 27 are ServiceFactory3 objects
 * built directly. Indices 5 to 25 are Provider4 objects from ComposeSetter.bind. Every provider
 * receives both the container and this holder, and the scoped cache is kept alongside them.
 */
package unnamed;

public final class LazyBindingHolder implements BindingScope, ParentRef
{
    public final ServiceFactory3 arg;
    public final ServiceFactory3 cacheProvider;
    public final AppComponent container;
    public final ServiceFactory3 counterProvider;
    public final ServiceFactory3 errorProvider;
    public final ServiceFactory3 factory;
    public final ServiceFactory3 httpProvider;
    public final ServiceFactory3 linkProvider;
    public final Provider4 locationContainer;
    public final Provider4 observerContainer;
    public final Provider4 parserContainer;
    public final Provider4 predicateContainer;
    public final Provider4 processorContainer;
    public final Provider4 providerContainer;
    public final Provider4 receiverContainer;
    public final Provider4 rendererContainer;
    public final Provider4 resolverContainer;
    public final Provider4 schedulerContainer;
    public final Provider4 selectorContainer;
    public final Provider4 senderContainer;
    public final Provider4 sessionContainer;
    public final Provider4 sinkContainer;
    public final Provider4 sourceContainer;
    public final Provider4 spaceContainer;
    public final Provider4 storageContainer;
    public final Provider4 stubContainer;
    public final Provider4 transformerContainer;
    public final Provider4 validatorContainer;
    public final Provider4 viewContainer;
    public final ScopedMapCache scope;
    
    public LazyBindingHolder(final AppComponent container, final ModuleSet set, final ScopedMapCache scope) {
        this.container = container;
        this.scope = scope;
        // Every ServiceFactory3 here gets the same trailing (byte)1, so only the index tells them
        // apart.
        this.factory = new ServiceFactory3(container, this, 0, (byte)1);
        this.arg = new ServiceFactory3(container, this, 1, (byte)1);
        this.counterProvider = new ServiceFactory3(container, this, 2, (byte)1);
        this.httpProvider = new ServiceFactory3(container, this, 3, (byte)1);
        // The bound providers are created in strict index order, from 5 for the source container
        // up to 25 for the session container.
        this.sourceContainer = ComposeSetter.bind(container, this, 5);
        this.processorContainer = ComposeSetter.bind(container, this, 6);
        this.rendererContainer = ComposeSetter.bind(container, this, 7);
        this.sinkContainer = ComposeSetter.bind(container, this, 8);
        this.receiverContainer = ComposeSetter.bind(container, this, 9);
        this.parserContainer = ComposeSetter.bind(container, this, 10);
        this.senderContainer = ComposeSetter.bind(container, this, 11);
        this.viewContainer = ComposeSetter.bind(container, this, 12);
        this.observerContainer = ComposeSetter.bind(container, this, 13);
        this.locationContainer = ComposeSetter.bind(container, this, 14);
        this.providerContainer = ComposeSetter.bind(container, this, 15);
        this.predicateContainer = ComposeSetter.bind(container, this, 16);
        this.validatorContainer = ComposeSetter.bind(container, this, 17);
        this.transformerContainer = ComposeSetter.bind(container, this, 18);
        this.schedulerContainer = ComposeSetter.bind(container, this, 19);
        this.spaceContainer = ComposeSetter.bind(container, this, 20);
        this.stubContainer = ComposeSetter.bind(container, this, 21);
        this.storageContainer = ComposeSetter.bind(container, this, 22);
        this.selectorContainer = ComposeSetter.bind(container, this, 23);
        this.resolverContainer = ComposeSetter.bind(container, this, 24);
        this.sessionContainer = ComposeSetter.bind(container, this, 25);
        // Index 4 is assigned only after 5 to 25 exist, so creation order and index order differ.
        // Across all fields each index from 0 to 27 appears exactly once.
        this.errorProvider = new ServiceFactory3(container, this, 4, (byte)1);
        this.linkProvider = new ServiceFactory3(container, this, 26, (byte)1);
        this.cacheProvider = new ServiceFactory3(container, this, 27, (byte)1);
    }
}
