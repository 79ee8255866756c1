/*
 * Builds a graph of objects for a screen-level scope on top of an application-wide AppComponent
 * and a RetainedComponent owner, using the AppContext it is given. The constructor sets up
 * eighteen lazy holders, each backed by a ServiceFactory3 with its own index. The factory methods
 * then assemble fresh objects from those holders, from providers held on the component (its u, v,
 * L, M and similar fields) and from the context. Each call to a factory method builds a new
 * object, while the shared pieces come from the component's get() calls or from the lazy holders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.data.RemoteConfigManager;

public final class AppModule2 implements nw1, n83, ParentRef, q7, f8, i8, y8, m9, p9, ca, bb, um2, k06, w56, db6, k15, m36 {
    public final AppComponent component;

    public final RetainedComponent owner;

    public final AppContext context;

    public final v17 pageCacheLazy;

    public final v17 measureStoreLazy;

    public final v17 settingsLazy;

    public final v17 locationLazy;

    public final v17 repositoryLazy;

    public final v17 unitsLazy;

    public final v17 presenterLazy;

    public final v17 mapLazy;

    public final v17 gpsLazy;

    public final v17 exportLazy;

    public final v17 sensorLazy;

    public final v17 routeLazy;

    public final v17 calcLazy;

    public final v17 toolLazy;

    public final v17 dialogLazy;

    public final v17 noteLazy;

    public final v17 photoLazy;

    public final v17 syncLazy;

    public final AppModule2 self;

    /**
     * All three arguments are stored before any factory is created, because each ServiceFactory3
     * receives both the component and this module. Indices 0–5 and 14–17 are wrapped with b72.a,
     * and indices 6–13 with v68.a.
     */
    public AppModule2(AppComponent component, RetainedComponent owner, AppContext context) {
        this.self = this;
        this.component = component;
        this.owner = owner;
        this.context = context;
        pageCacheLazy = b72.a(new ServiceFactory3(this.component, this, 0, (byte) 0));
        measureStoreLazy = b72.a(new ServiceFactory3(this.component, this, 1, (byte) 0));
        settingsLazy = b72.a(new ServiceFactory3(this.component, this, 2, (byte) 0));
        locationLazy = b72.a(new ServiceFactory3(this.component, this, 3, (byte) 0));
        repositoryLazy = b72.a(new ServiceFactory3(this.component, this, 4, (byte) 0));
        unitsLazy = b72.a(new ServiceFactory3(this.component, this, 5, (byte) 0));
        presenterLazy = v68.a(new ServiceFactory3(this.component, this, 6, (byte) 0));
        mapLazy = v68.a(new ServiceFactory3(this.component, this, 7, (byte) 0));
        gpsLazy = v68.a(new ServiceFactory3(this.component, this, 8, (byte) 0));
        exportLazy = v68.a(new ServiceFactory3(this.component, this, 9, (byte) 0));
        sensorLazy = v68.a(new ServiceFactory3(this.component, this, 10, (byte) 0));
        routeLazy = v68.a(new ServiceFactory3(this.component, this, 11, (byte) 0));
        calcLazy = v68.a(new ServiceFactory3(this.component, this, 12, (byte) 0));
        toolLazy = v68.a(new ServiceFactory3(this.component, this, 13, (byte) 0));
        dialogLazy = b72.a(new ServiceFactory3(this.component, this, 15, (byte) 0));
        noteLazy = b72.a(new ServiceFactory3(this.component, this, 16, (byte) 0));
        photoLazy = b72.a(new ServiceFactory3(this.component, this, 17, (byte) 0));
        // Index 14 belongs to syncLazy even though it is assigned after indices 15–17, so a
        // holder's index does not follow its field order.
        syncLazy = b72.a(new ServiceFactory3(this.component, this, 14, (byte) 0));
    }

    /**
     * Builds a configuration map with seven string keys, all set to true. It hands the map's
     * result to ao4 and pairs that with a SceneBackStack made from the component and the owner.
     */
    public final bca a() {
        // The expected size of 7 matches the seven s() calls below, so adding or removing a key
        // should change this number too.
        b2c.a(7, "expectedSize");
        wi mapBuilder = new wi((byte) 6, 7);
        Boolean enabled = Boolean.TRUE;
        mapBuilder.s("g6", enabled);
        mapBuilder.s("cb2", enabled);
        mapBuilder.s("en3", enabled);
        mapBuilder.s("y55", enabled);
        mapBuilder.s("bb5", enabled);
        mapBuilder.s("bp5", enabled);
        mapBuilder.s("p38", enabled);
        // Only the result of h(true) reaches ao4; mapBuilder is not used after this.
        if7 it = mapBuilder.h(true);
        ao4 configResolver = new ao4(it);
        AppComponent it2 = this.component;
        RetainedComponent it3 = this.owner;
        SceneBackStack effectScope = new SceneBackStack(it2, it3);
        bca aH = new bca(configResolver, effectScope, (byte) 11);
        return aH;
    }

    /**
     * Both constructor arguments are fetched from the component's M and O providers on every call.
     */
    public final pf3 b() {
        AppComponent it = this.component;
        pf3 aH = new pf3((cd0) it.M.get(), (RemoteConfigManager) it.O.get());
        return aH;
    }

    /**
     * Combines this module's context with the component's v and u providers.
     */
    public final ListHost c() {
        AppComponent it = this.component;
        AppContext it2 = this.context;
        ListHost aH = new ListHost(it2, (fb9) it.v.get(), (PreferencesViewModel) it.u.get());
        return aH;
    }

    public final ObjectHolder d() {
        AppComponent it = this.component;
        ObjectHolder aH = new ObjectHolder((kn8) it.L.get(), (ia7) it.q.get(), (d26) it.S.get());
        return aH;
    }

    /**
     * The context is passed twice, once as is and once through A(). A new TypedHelper is made per
     * dialog, while the remaining arguments come from component providers.
     */
    public final UnitsSettingsDialog e() {
        AppComponent it = this.component;
        AppContext it2 = this.context;
        UnitsSettingsDialog aH = new UnitsSettingsDialog(it2, it2.A(), (v87) it.Z.get(), (ia7) it.q.get(), (DeviceStore) it.d0.get(), (PreferencesViewModel) it.u.get(), new TypedHelper((byte) 20), (Units) it.s.get(), (fb9) it.v.get());
        return aH;
    }

    /**
     * The four dialog and view pieces at the front are created new for each controller, all bound
     * to the same context. The units helper is the only argument taken from this module's own
     * unitsLazy holder rather than from the component.
     */
    public final ExportController f() {
        AppComponent it = this.component;
        AppContext it2 = this.context;
        ExportController aH = new ExportController(new ActionDialog(it2, (byte) 0), new DialogViewModel(it2, (byte) 0), new ComposeSettingsView(it2), new ActionDialog(it2, (byte) 1), it2, (ze3) this.unitsLazy.get(), (PreferencesViewModel) it.u.get(), (cm6) it.H.get(), (p5) it.k.get(), (uq2) it.N.get(), (kn8) it.L.get(), (fb9) it.v.get());
        return aH;
    }

    /**
     * Fills a new ActionDialog's title, message and groups states. Each group pairs a main option
     * with a list of sub-options, and both the sub-options and the last two main options take
     * their actions from PreferenceBuilder instances bound to the same PreferencesViewModel.
     */
    public final ActionDialog g() {
        oh6[] groups = new oh6[5];
        AppComponent it = this.component;
        PreferencesViewModel ut = (PreferencesViewModel) it.u.get();
        AppContext it2 = this.context;
        ActionDialog encPoint = new ActionDialog(it2);
        String string = encPoint.getContext().getString(R.string.export_dialog_title);
        encPoint.titleState.setValue(string);
        String string2 = it2.getString(R.string.pick_unit);
        encPoint.messageState.setValue(string2);
        // Each entry pairs a main option with its list of sub-options
        groups[0] = new oh6(new ex5(it2.getString(2132017510), Integer.valueOf(R.drawable.ic__file_ha), new DefaultLocalProvider((byte) 10)),
                a01.k(new ex5[] {
                        new ex5(it2.getString(2132017529), Integer.valueOf(R.drawable.ic__setting_units), new PreferenceBuilder(ut, (byte) 4)),
                        new ex5(it2.getString(2132017911), Integer.valueOf(R.drawable.ic__unit_ferdan), new PreferenceBuilder(ut, (byte) 5)) }));
        groups[1] = new oh6(new ex5(it2.getString(2132017511), Integer.valueOf(R.drawable.ic__file_acros), new DefaultLocalProvider((byte) 11)),
                a01.k(new ex5[] {
                        new ex5(it2.getString(2132017529), Integer.valueOf(R.drawable.ic__setting_units), new PreferenceBuilder(ut, (byte) 6)),
                        new ex5(it2.getString(2132017911), Integer.valueOf(R.drawable.ic__unit_ferdan), new PreferenceBuilder(ut, (byte) 7)) }));
        groups[2] = new oh6(new ex5(it2.getString(2132017512), Integer.valueOf(R.drawable.ic__file_dec), new DefaultLocalProvider((byte) 8)),
                a01.k(new ex5[] {
                        new ex5(it2.getString(2132017529), Integer.valueOf(R.drawable.ic__setting_units), new PreferenceBuilder(ut, (byte) 0)),
                        new ex5(it2.getString(2132017911), Integer.valueOf(R.drawable.ic__unit_ferdan), new PreferenceBuilder(ut, (byte) 1)) }));
        // The last two groups get of2.a instead of a built list, so they carry no sub-options,
        // unlike the first three, which each have two.
        groups[3] = new oh6(new ex5(q47.d(it2, 7), Integer.valueOf(R.drawable.ic__file_google), new PreferenceBuilder(ut, (byte) 2)), of2.a);
        groups[4] = new oh6(new ex5(q47.d(it2, 8), Integer.valueOf(R.drawable.ic__file_kml), new PreferenceBuilder(ut, (byte) 3)), of2.a);
        // The five groups are wrapped with a01.k and passed through zz0.f0 before being set on
        // groupsState.
        List items = zz0.f0(a01.k(groups));
        encPoint.groupsState.setValue(items);
        return encPoint;
    }

    /**
     * Configures an emb builder from the context. It registers one fetcher and one keyer for oy4,
     * and the keyer is tied to the module's FieldRepository. The other three component lists stay
     * empty.
     */
    public final g67 h() {
        FieldRepository it = (FieldRepository) this.repositoryLazy.get();
        AppContext it2 = this.context;
        emb jsonObjectBuilder = new emb(it2);
        ViewFactory provider = new ViewFactory(it2, (byte) 1);
        jsonObjectBuilder.c = new on8(provider);
        ArrayList savedStateObjects = new ArrayList<>();
        ArrayList instances = new ArrayList<>();
        ArrayList fetchers = new ArrayList<>();
        ArrayList keyers = new ArrayList<>();
        ArrayList decoders = new ArrayList<>();
        ThumbCacheKeyFetcher keyFetcher = new ThumbCacheKeyFetcher();
        // fe7.a is looked up once and its b() is called twice for the same oy4 class, once for the
        // fetcher entry and once for the keyer.
        ge7 reflection = fe7.a;
        ae4 thumbClass = reflection.b(oy4.class);
        fetchers.add(new oh6(keyFetcher, thumbClass));
        ae4 thumbClass2 = reflection.b(oy4.class);
        keyers.add(new ThumbRequestHolder(it, thumbClass2, (byte) 16));
        // Each of the five lists goes through ucc.h before being bundled into o31, so entries must
        // be added before this line to take effect.
        o31 components = new o31(ucc.h(savedStateObjects), ucc.h(instances), ucc.h(fetchers), ucc.h(keyers), ucc.h(decoders));
        jsonObjectBuilder.f = components;
        jsonObjectBuilder.e = new on8(new DefaultLocalProvider((byte) 9));
        // The builder's c, f and e fields must be set before b() is called, since b() produces the
        // result from its state at that moment.
        g67 tw2 = jsonObjectBuilder.b();
        return tw2;
    }

    /**
     * Uses the no-argument SceneBackStack constructor and sets its store and dispatcher fields
     * afterwards, unlike a(), which passes the component and owner to the constructor.
     */
    public final SceneBackStack i() {
        DeviceStore it = (DeviceStore) this.component.d0.get();
        ng1 it2 = b52.a();
        SceneBackStack z23 = new SceneBackStack();
        z23.store = it;
        z23.dispatcher = it2;
        return z23;
    }

    /**
     * All five arguments come from component providers, with nothing taken from this module's
     * context or lazy holders.
     */
    public final BillingRepository j() {
        AppComponent it = this.component;
        BillingRepository xH2 = new BillingRepository((wj8) it.P.get(), (ej8) it.Q.get(), (p5) it.k.get(), (f77) it.R.get(), (cd0) it.M.get());
        return xH2;
    }
}
