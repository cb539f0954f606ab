// Stand-in for Facebook's Stetho debug bridge, which no registry here serves: it keeps the
// initializer that the app builds and opens no debugging port.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private static Initializer sInitializer;

    private Stetho() {
    }

    public interface DumperPluginsProvider {
    }

    public interface InspectorModulesProvider {
    }

    public static final class Initializer {
        final Context context;
        final DumperPluginsProvider dumperPlugins;
        final InspectorModulesProvider inspectorModules;

        Initializer(InitializerBuilder builder) {
            context = builder.context;
            dumperPlugins = builder.dumperPlugins;
            inspectorModules = builder.inspectorModules;
        }
    }

    public static final class InitializerBuilder {
        final Context context;
        DumperPluginsProvider dumperPlugins;
        InspectorModulesProvider inspectorModules;

        InitializerBuilder(Context context) {
            this.context = context.getApplicationContext();
        }

        public InitializerBuilder enableDumpapp(DumperPluginsProvider provider) {
            dumperPlugins = provider;
            return this;
        }

        public InitializerBuilder enableWebKitInspector(InspectorModulesProvider provider) {
            inspectorModules = provider;
            return this;
        }

        public Initializer build() {
            return new Initializer(this);
        }
    }

    public static InitializerBuilder newInitializerBuilder(Context context) {
        return new InitializerBuilder(context);
    }

    /**
     * An empty provider here; Stetho's default supplies the standard dumpapp plugins.
     */
    public static DumperPluginsProvider defaultDumperPluginsProvider(Context context) {
        return new DumperPluginsProvider() {
        };
    }

    public static InspectorModulesProvider defaultInspectorModulesProvider(Context context) {
        return new InspectorModulesProvider() {
        };
    }

    /**
     * Only keeps the initializer here, unlike Stetho, which starts the dumpapp and inspector
     * servers that the initializer enables.
     */
    public static void initialize(Initializer initializer) {
        sInitializer = initializer;
    }
}
