/*
 * Composable body with two layouts, chosen by the variant byte that each constructor sets. Variant
 * 0 shows an optional title, then a content column that receives the subtitle, label, two actions
 * and the enabled flag. Variant 1 renders a ToggleControl aligned to the top, whose content
 * receives the enabled flag, four actions and a config. The Object-typed title, subtitle and label
 * fields hold different types in each variant, so each branch casts them to what its constructor
 * stored.
 */
package unnamed;

public final class SectionContent implements ComposeFunction3 {
    public final byte variant;
    public final Object label;
    public final ActionFunction startColor;
    public final Object subtitle;
    public final Object title;
    public final ActionFunction endColor;
    public final boolean enabled;

    public SectionContent(String title, String subtitle, ActionFunction startColor, String label, ActionFunction endColor, boolean enabled) {
        this.variant = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.startColor = startColor;
        this.label = label;
        this.endColor = endColor;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Unit2 unit = Unit2.INSTANCE;
        switch(this.variant) {
            case 0: {
                String title = (String)this.title;
                String subtitle = (String)this.subtitle;
                String label = (String)this.label;
                int flags = (Integer)changed;
                // active is false only when flags & 17 equals 16: flags 16 gives false and 17
                // gives true; shouldRender receives this together with bit 0.
                boolean active = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if(composerImpl.shouldRender(flags & 1, active)) {
                    // Both branches open and close a group, each with its own key, so a null title
                    // still leaves a matching group in the composition.
                    if(title != null) {
                        composerImpl.startGroup(1586439985);
                        AlertButton.Subtitle(0, 2, composerImpl, null, title);
                        composerImpl.endGroup(false);
                    }
                    else {
                        composerImpl.startGroup(1586483230);
                        composerImpl.endGroup(false);
                    }

                    composerImpl.startGroup(1586561598);
                    composerImpl.endGroup(false);
                    AlertButton.ContentColumn(null, ComposableLambdas.composableLambda(737257725, new SectionContentLambda(subtitle, this.startColor, label, this.endColor, this.enabled), composerImpl), composerImpl, 48);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                ActionFunction firstAction = (ActionFunction)this.title;
                ActionFunction secondAction = (ActionFunction)this.subtitle;
                ConfigHolder3 config = (ConfigHolder3)this.label;
                Modifier2 modifier = (Modifier2)scope;
                int flags = (Integer)changed;
                // If the caller left the modifier bits (mask 6) unset, 4 is added when the
                // modifier changed and 2 when it did not.
                if((flags & 6) == 0) {
                    flags |= ((ComposerImpl)composer).changed(modifier) ? 4 : 2;
                }

                boolean active = (flags & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if(composerImpl.shouldRender(flags & 1, active)) {
                    LambdaHolder content = ComposableLambdas.composableLambda(-1535822533, new ToggleLambda(this.enabled, this.startColor, this.endColor, firstAction, secondAction, config, (byte) 1), composerImpl);
                    // flags << 6 & 0x380 moves the modifier bits three places up: flags 4 becomes
                    // 0x100, which is then combined with the fixed bits 0xC06.
                    ToggleControl.render(EdgeAlignment.Top, ToggleDefaults.STYLE, modifier, content, composerImpl, flags << 6 & 0x380 | 0xC06);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
        }
    }

    public SectionContent(boolean enabled, ActionFunction startColor, ActionFunction endColor, ActionFunction title, ActionFunction subtitle, ConfigHolder3 label) {
        this.variant = 1;
        this.enabled = enabled;
        this.startColor = startColor;
        this.endColor = endColor;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
    }
}
