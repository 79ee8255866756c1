/*
 * Wires the application's shared objects: the constructor registers one provider per integer
 * index, each made by ComposerUtils.lazyProvider from this component and that index, and the
 * factory methods below build network services, a file converter, a cache directory and two image
 * pipelines on demand. Most network paths go through createLoginApiFactory, which reads its
 * account store from lazyProvider3 and its interceptors from backendInterceptorsProvider, so the
 * authentication task, both Retrofit services and the authenticated image loader all depend on
 * those two providers. The factory methods keep no state of their own; each call constructs new
 * objects, and anything shared lives behind the providers. One instance serves every entry-point
 * interface and LayerDataProvider it implements.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import lt.aldeto.libraries.account_sdk.AppInfo;
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.aldeto.libraries.account_sdk.account.AccountStore;
import lt.aldeto.libraries.account_sdk.use_case.login.AuthenticationTask;
import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementTask;
import lt.aldeto.libraries.shape_import_android.api.FileConverter;
import lt.bratero.fieldsareameasure.api.FamLoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.api.ForcedAuthorizedRequestInterceptor;
import lt.bratero.fieldsareameasure.api.OwnBackendInterceptors;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamBillingService;
import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi;
import lt.bratero.fieldsareameasure.utils.LayerDataProvider;

public final class AppComponent implements ApplicationEntryPoint, ActivityEntryPoint, ServiceEntryPoint, FragmentEntryPoint, ViewEntryPoint, ReceiverEntryPoint, LayerDataProvider, WorkerEntryPoint, ViewModelEntryPoint {
    /**
     * A field named lazyProviderN holds the provider built in the constructor for index N; index
     * 19 goes to httpClientProvider, index 26 to backendInterceptorsProvider, and indices 2 and 5
     * sit behind the two DelegateProvider holders.
     */
    public final Provider4 lazyProvider0;
    public final Provider4 lazyProvider1;
    public final Provider4 lazyProvider3;
    public final Provider4 lazyProvider4;
    public final Provider4 lazyProvider6;
    public final Provider4 lazyProvider7;
    public final Provider4 lazyProvider8;
    public final Provider4 lazyProvider9;
    public final Provider4 lazyProvider10;
    public final Provider4 lazyProvider11;
    public final Provider4 lazyProvider12;
    public final Provider4 lazyProvider13;
    public final Provider4 lazyProvider14;
    public final Provider4 lazyProvider15;
    public final Provider4 lazyProvider16;
    public final Provider4 lazyProvider17;
    public final Provider4 lazyProvider18;
    public final Provider4 lazyProvider20;
    public final Provider4 lazyProvider21;
    public final Provider4 lazyProvider22;
    public final Provider4 lazyProvider23;
    public final Provider4 lazyProvider24;
    public final Provider4 lazyProvider25;
    public final Provider4 lazyProvider27;
    public final Provider4 lazyProvider28;
    public final Provider4 lazyProvider29;
    public final Provider4 lazyProvider30;
    public final Provider4 lazyProvider31;
    public final Provider4 lazyProvider32;
    public final Provider4 lazyProvider33;
    public final Provider4 lazyProvider34;
    public final Provider4 lazyProvider35;
    public final Provider4 lazyProvider36;
    public final Provider4 lazyProvider37;
    public final Provider4 lazyProvider38;
    public final Provider4 lazyProvider39;
    public final Provider4 lazyProvider40;
    public final Provider4 lazyProvider41;
    public final Provider4 lazyProvider42;
    public final Provider4 lazyProvider43;
    public final Provider4 lazyProvider44;
    public final Provider4 lazyProvider45;
    public final Provider4 lazyProvider46;
    public final Provider4 lazyProvider47;
    public final Provider4 lazyProvider48;
    public final Provider4 lazyProvider49;
    public final Provider4 lazyProvider50;
    public final Provider4 lazyProvider51;
    public final Provider4 lazyProvider52;
    public final Provider4 lazyProvider53;
    public final Provider4 lazyProvider54;
    public final Provider4 lazyProvider55;
    public final Provider4 lazyProvider56;
    public final Provider4 lazyProvider57;
    public final Provider4 lazyProvider58;
    public final Provider4 lazyProvider59;
    public final Provider4 lazyProvider60;
    public final Provider4 lazyProvider61;
    public final Provider4 lazyProvider62;
    public final Provider4 lazyProvider63;
    public final Provider4 lazyProvider64;
    public final Provider4 lazyProvider65;
    public final Provider4 lazyProvider66;
    public final Provider4 lazyProvider67;
    public final Provider4 lazyProvider68;
    public final Provider4 lazyProvider69;
    public final Provider4 lazyProvider70;
    public final Provider4 lazyProvider71;
    public final Provider4 lazyProvider72;
    public final Provider4 lazyProvider73;
    public final Provider4 lazyProvider74;
    public final Provider4 lazyProvider75;
    /**
     * Built for index 26; its OwnBackendInterceptors object feeds createFileConverter,
     * createLoginApiFactory and the authenticated image loader.
     */
    public final Provider4 backendInterceptorsProvider;
    /**
     * Built for index 19; get() is called on it at the start of the two Retrofit service builders
     * and createFileConverter.
     */
    public final Provider4 httpClientProvider;
    /**
     * These holder objects exist from field initialisation, before the constructor body runs; the
     * constructor later attaches the index 2 and 5 providers to them.
     */
    public final DelegateProvider lazyProvider2 = new DelegateProvider();
    public final DelegateProvider lazyProvider5 = new DelegateProvider();
    public final AppComponent selfRef = this;
    /**
     * Supplies applicationContext, which createLoginApiFactory, createAuthenticationTask,
     * getImportCacheDir and both image pipeline builders read.
     */
    public final AppModule module;

    /**
     * Each provider receives this component and its index; the fields are assigned in the order
     * below, not in index order, and each final field is set exactly once.
     */
    public AppComponent(AppModule module) {
        this.module = module;
        this.lazyProvider1 = ComposerUtils.lazyProvider(this, 1);
        this.lazyProvider0 = ComposerUtils.lazyProvider(this, 0);
        this.lazyProvider3 = ComposerUtils.lazyProvider(this, 3);
        this.lazyProvider4 = ComposerUtils.lazyProvider(this, 4);
        this.lazyProvider8 = ComposerUtils.lazyProvider(this, 8);
        this.lazyProvider9 = ComposerUtils.lazyProvider(this, 9);
        this.lazyProvider7 = ComposerUtils.lazyProvider(this, 7);
        this.lazyProvider11 = ComposerUtils.lazyProvider(this, 11);
        this.lazyProvider12 = ComposerUtils.lazyProvider(this, 12);
        this.lazyProvider10 = ComposerUtils.lazyProvider(this, 10);
        this.lazyProvider6 = ComposerUtils.lazyProvider(this, 6);
        this.lazyProvider13 = ComposerUtils.lazyProvider(this, 13);
        // A holder takes its delegate only once: if one is already set, throwIllegalState is
        // reached and the throw null keeps that branch from falling through.
        DelegateProvider holder5 = this.lazyProvider5;
        Provider4 provider5 = ComposerUtils.lazyProvider(this, 5);
        if(holder5.delegate == null) {
            holder5.delegate = provider5;
        }
        else {
            Unreachable.throwIllegalState();
            throw null;
        }

        this.lazyProvider14 = ComposerUtils.lazyProvider(this, 14);
        // Same one-time attachment for index 2, done after index 14 has been registered.
        DelegateProvider holder2 = this.lazyProvider2;
        Provider4 provider2 = ComposerUtils.lazyProvider(this, 2);
        if(holder2.delegate == null) {
            holder2.delegate = provider2;
        }
        else {
            Unreachable.throwIllegalState();
            throw null;
        }

        this.lazyProvider16 = ComposerUtils.lazyProvider(this, 16);
        this.lazyProvider18 = ComposerUtils.lazyProvider(this, 18);
        this.httpClientProvider = ComposerUtils.lazyProvider(this,19);
        this.lazyProvider17 = ComposerUtils.lazyProvider(this, 17);
        this.lazyProvider15 = ComposerUtils.lazyProvider(this, 15);
        this.lazyProvider20 = ComposerUtils.lazyProvider(this, 20);
        this.lazyProvider23 = ComposerUtils.lazyProvider(this, 23);
        this.lazyProvider22 = ComposerUtils.lazyProvider(this, 22);
        this.lazyProvider21 = ComposerUtils.lazyProvider(this, 21);
        this.lazyProvider24 = ComposerUtils.lazyProvider(this, 24);
        this.lazyProvider27 = ComposerUtils.lazyProvider(this, 27);
        this.lazyProvider28 = ComposerUtils.lazyProvider(this, 28);
        this.lazyProvider29 = ComposerUtils.lazyProvider(this, 29);
        this.backendInterceptorsProvider = ComposerUtils.lazyProvider(this, 26);
        this.lazyProvider25 = ComposerUtils.lazyProvider(this, 25);
        this.lazyProvider30 = ComposerUtils.lazyProvider(this, 30);
        this.lazyProvider32 = ComposerUtils.lazyProvider(this, 32);
        this.lazyProvider33 = ComposerUtils.lazyProvider(this, 33);
        this.lazyProvider34 = ComposerUtils.lazyProvider(this, 34);
        this.lazyProvider35 = ComposerUtils.lazyProvider(this, 35);
        this.lazyProvider31 = ComposerUtils.lazyProvider(this, 31);
        this.lazyProvider37 = ComposerUtils.lazyProvider(this, 37);
        this.lazyProvider36 = ComposerUtils.lazyProvider(this, 36);
        this.lazyProvider38 = ComposerUtils.lazyProvider(this, 38);
        this.lazyProvider39 = ComposerUtils.lazyProvider(this, 39);
        this.lazyProvider40 = ComposerUtils.lazyProvider(this, 40);
        this.lazyProvider41 = ComposerUtils.lazyProvider(this, 41);
        this.lazyProvider42 = ComposerUtils.lazyProvider(this, 42);
        this.lazyProvider43 = ComposerUtils.lazyProvider(this, 43);
        this.lazyProvider44 = ComposerUtils.lazyProvider(this, 44);
        this.lazyProvider47 = ComposerUtils.lazyProvider(this, 47);
        this.lazyProvider46 = ComposerUtils.lazyProvider(this, 46);
        this.lazyProvider49 = ComposerUtils.lazyProvider(this, 49);
        this.lazyProvider48 = ComposerUtils.lazyProvider(this, 48);
        this.lazyProvider45 = ComposerUtils.lazyProvider(this, 45);
        this.lazyProvider50 = ComposerUtils.lazyProvider(this, 50);
        this.lazyProvider51 = ComposerUtils.lazyProvider(this, 51);
        this.lazyProvider52 = ComposerUtils.lazyProvider(this, 52);
        this.lazyProvider53 = ComposerUtils.lazyProvider(this, 53);
        this.lazyProvider55 = ComposerUtils.lazyProvider(this, 55);
        this.lazyProvider54 = ComposerUtils.lazyProvider(this, 54);
        this.lazyProvider56 = ComposerUtils.lazyProvider(this, 56);
        this.lazyProvider57 = ComposerUtils.lazyProvider(this, 57);
        this.lazyProvider58 = ComposerUtils.lazyProvider(this, 58);
        this.lazyProvider59 = ComposerUtils.lazyProvider(this, 59);
        this.lazyProvider60 = ComposerUtils.lazyProvider(this, 60);
        this.lazyProvider61 = ComposerUtils.lazyProvider(this, 61);
        this.lazyProvider62 = ComposerUtils.lazyProvider(this, 62);
        this.lazyProvider63 = ComposerUtils.lazyProvider(this, 63);
        this.lazyProvider64 = ComposerUtils.lazyProvider(this, 64);
        this.lazyProvider65 = ComposerUtils.lazyProvider(this, 65);
        this.lazyProvider66 = ComposerUtils.lazyProvider(this, 66);
        this.lazyProvider69 = ComposerUtils.lazyProvider(this, 69);
        this.lazyProvider68 = ComposerUtils.lazyProvider(this, 68);
        this.lazyProvider71 = ComposerUtils.lazyProvider(this, 71);
        this.lazyProvider72 = ComposerUtils.lazyProvider(this, 72);
        this.lazyProvider70 = ComposerUtils.lazyProvider(this, 70);
        this.lazyProvider67 = ComposerUtils.lazyProvider(this, 67);
        this.lazyProvider73 = ComposerUtils.lazyProvider(this, 73);
        this.lazyProvider74 = ComposerUtils.lazyProvider(this, 74);
        this.lazyProvider75 = ComposerUtils.lazyProvider(this, 75);
    }

    /**
     * Calls createLoginApiFactory twice, so the task and its avatar replacement step hold separate
     * factory instances, both built from the same account store and interceptor providers.
     */
    public final AuthenticationTask createAuthenticationTask() {
        return new AuthenticationTask(this.createLoginApiFactory(), new AvatarReplacementTask(this.module.applicationContext, this.createLoginApiFactory().getUserPictureApi()));
    }

    public final FamBillingService createBillingService() {
        this.httpClientProvider.get();
        // Builds an authorized Retrofit service against the fixed API base, with
        // EmptyIterable.INSTANCE as the extra list and a fresh RequestConfigKt.create()
        // configuration; the result passes through NullChecks.checkNotNullProvided before it is
        // returned.
        FamBillingService service = createLoginApiFactory().getAuthorizedRetrofitApi("https://api.example/", EmptyIterable.INSTANCE, RequestConfigKt.create(), FamBillingService.class);
        NullChecks.checkNotNullProvided(service);
        return service;
    }

    public final FamUserUnauthorizedLoginApi createUnauthorizedLoginApi() {
        this.httpClientProvider.get();
        // Same construction as createBillingService, with the same base, extras and configuration,
        // but through getUnauthorizedRetrofitApi.
        FamUserUnauthorizedLoginApi api = createLoginApiFactory().getUnauthorizedRetrofitApi("https://api.example/", EmptyIterable.INSTANCE, RequestConfigKt.create(), FamUserUnauthorizedLoginApi.class);
        NullChecks.checkNotNullProvided(api);
        return api;
    }

    public final FileConverter createFileConverter() {
        this.httpClientProvider.get();
        OwnBackendInterceptors interceptors = (OwnBackendInterceptors)this.backendInterceptorsProvider.get();
        // The converter takes every interceptor from getAll() together with its own fixed base
        // address; it does not go through the login factory.
        return new FileConverter("https://converter.example", interceptors.getAll());
    }

    public final FamLoginApiRetrofitFactory createLoginApiFactory() {
        Context context = this.module.applicationContext;
        // A new factory on every call: AppInfo gets the package name, an empty string, two fixed
        // constants and a string resource read from the context, then the authentication and
        // avatar base addresses, the account store from lazyProvider3 and the interceptors from
        // backendInterceptorsProvider.
        return new FamLoginApiRetrofitFactory(new AppInfo(context.getPackageName(), "", 238, "6.0.4", context.getString(2132017185)), "https://auth.example/", "https://avatars.example/", ((AccountStore)this.lazyProvider3.get()), ((OwnBackendInterceptors)this.backendInterceptorsProvider.get()));
    }

    public final File getImportCacheDir() {
        Context context = this.module.applicationContext;
        // A cache directory of /c/cache gives /c/cache/import_cache.
        File dir = new File(context.getCacheDir().getPath() + File.separator + "import_cache");
        // mkdirs returns false both when the directory already exists and when creation fails; the
        // value is ignored, so the File is returned either way and callers cannot count on it
        // existing.
        dir.mkdirs();
        return dir;
    }

    /**
     * Builds the authenticated image pipeline from an interceptor made from a fresh login factory,
     * a primary and a secondary cache, and a component set.
     */
    public final ImagePipeline buildImageLoader() {
        Context context = this.module.applicationContext;
        LoginApiRetrofitFactory factory = this.createLoginApiFactory();
        // The interceptor takes the factory's AppInfo, account store and authentication API, so it
        // needs a full login factory even though only these three parts are used.
        ForcedAuthorizedRequestInterceptor authInterceptor = new ForcedAuthorizedRequestInterceptor(factory.getAppInfo(), factory.getMAccountStore(), factory.getAuthenticationApi());
        OwnBackendInterceptors interceptors = (OwnBackendInterceptors)this.backendInterceptorsProvider.get();

        ImagePipelineBuilder builder = new ImagePipelineBuilder(context);
        ContextLambda primaryCacheFactory = new ContextLambda(context, (byte) 2);
        // The primary cache comes from a ContextLambda tagged 2 inside a CrsConverter; the
        // secondary cache below uses tag 3, and buildThumbnailLoader uses tags 4 and 5.
        builder.primaryCache = new CrsConverter(primaryCacheFactory);
        // Nothing is added to these five lists, so LoaderComponents is built from five empty
        // unmodifiable lists.
        ArrayList list1 = new ArrayList();
        ArrayList list2 = new ArrayList();
        ArrayList list3 = new ArrayList();
        ArrayList list4 = new ArrayList();
        ArrayList list5 = new ArrayList();
        // The forced-auth interceptor and the backend interceptors are combined into one
        // ActionLambda, which DispatchingAction2 then wraps.
        ActionLambda interceptorAction = new ActionLambda(authInterceptor, interceptors, (byte) 9);
        DispatchingAction2 dispatchingAction = new DispatchingAction2(interceptorAction, (byte) 3);
        IconSupplier firstSupplier = new IconSupplier((byte) 11);
        StaticAction staticAction = StaticAction.INSTANCE;
        IconSupplier secondSupplier = new IconSupplier((byte) 12);
        new CrsConverter(dispatchingAction);
        new CrsConverter(firstSupplier);
        new CrsConverter(secondSupplier);

        builder.components = new LoaderComponents(ComposeUiHelpers.unmodifiableList(list1), ComposeUiHelpers.unmodifiableList(list2), ComposeUiHelpers.unmodifiableList(list3), ComposeUiHelpers.unmodifiableList(list4), ComposeUiHelpers.unmodifiableList(list5));
        ContextLambda secondaryCacheFactory = new ContextLambda(context, (byte) 3);
        builder.secondaryCache = new CrsConverter(secondaryCacheFactory);

        // build() runs only after both caches and the components are set on the builder.
        return builder.build();
    }

    /**
     * Uses the same builder as buildImageLoader but sets only the two caches (tags 4 and 5), with
     * no login factory, interceptors or component lists.
     */
    public final ImagePipeline buildThumbnailLoader() {
        Context context = this.module.applicationContext;
        ImagePipelineBuilder builder = new ImagePipelineBuilder(context);
        ContextLambda primaryCacheFactory = new ContextLambda(context, (byte) 4);
        builder.primaryCache = new CrsConverter(primaryCacheFactory);
        ContextLambda secondaryCacheFactory = new ContextLambda(context, (byte) 5);
        builder.secondaryCache = new CrsConverter(secondaryCacheFactory);
        return builder.build();
    }
}
