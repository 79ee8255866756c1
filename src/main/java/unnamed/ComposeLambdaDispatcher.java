/*
 * Holds one ValueProducer and a kind byte, and routes invoke to one of several UI bodies chosen by
 * kind. Every kind except 6 treats the second argument as the composer and the third as change
 * flags, and emits an icon button, action button, padded button or a content column that receives
 * dispatch. Kind 6 is a measure step instead: the first argument is the measure scope, the second
 * the measurable and the third the bounds, while dispatch supplies a size.
 */
package unnamed;

public final class ComposeLambdaDispatcher implements ComposableFunction3 {
    /**
     * Values other than 0 to 6 fall through to the default action button.
     */
    public final byte kind;

    /**
     * For kind 6 it is invoked to produce a DpValue; for every other kind it is passed on to the
     * emitted widget.
     */
    public final ValueProducer dispatch;

    public ComposeLambdaDispatcher(ValueProducer dispatch, byte kind) {
        this.kind = kind;
        this.dispatch = dispatch;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit2 unit = Unit2.INSTANCE;
        switch (this.kind) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                // shouldExecute gets the low bit of changed and whether its masked bits differ
                // from 16; when it returns false the composer skips to the end of the group. Each
                // composable kind uses the same test.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    IconButtons.labeled(this.dispatch, 2131231235, "Map layers", 0L, null, composer, 432, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    IconButtons.labeled(this.dispatch, 2131231221, "Center on measure", 0L, null, composer, 432, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    CardComponents.actionButton(StringResources.get(2132017707, composer), this.dispatch, null,
                            ButtonStyle.Secondary, false, null, composer, 3072, 52);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Emits the same secondary action button, with the same string resource, as kind 2.
            case 3: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    CardComponents.actionButton(StringResources.get(2132017707, composer), this.dispatch, null,
                            ButtonStyle.Secondary, false, null, composer, 3072, 52);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    FixedPadding padding = new FixedPadding(16.0F, 8.0F, 16.0F, 8.0F);
                    Buttons.padded(this.dispatch, null, false, null, null, padding, CardContents.label, composer,
                            817889280, 382);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Emits, in order, a full-width image, a 32 spacer, a full-width title, a 16
                    // spacer, padded body text, a 32 spacer and a filled button at 0.7 of the
                    // width.
                    PainterRef painter = Painters.load(2131820563, composer, 6);
                    ModifierNone none = ModifierNone.INSTANCE;
                    Widgets.image(painter, SizeModifiers.fillWidth(none, 1.0F), null, Scales.fit, 0.0F, null,
                            composer, 25016, 104);
                    Widgets.spacer(composer, SizeModifiers.height(none, 32.0F));
                    String title = StringResources.get(2132017630, composer);
                    TextStyleSpec style = TextStyles.title;
                    long color = Palette.primaryText;
                    TextViews.text(title, SizeModifiers.fillWidth(none, 1.0F), color, 0L, null, null, 0L, null,
                            new TextAlignment(3), 0L, 0, false, 0, 0, style, composer, 48, 0, 130040);
                    Widgets.spacer(composer, SizeModifiers.height(none, 16.0F));
                    String message = StringResources.get(2132017629, composer);
                    BodyText.show(48, composer, Paddings.symmetric(SizeModifiers.fillWidth(none, 1.0F), 16.0F, 0.0F, 2),
                            message);
                    Widgets.spacer(composer, SizeModifiers.height(none, 32.0F));
                    long accent = Palette.accent;
                    // The button gets the fixed accent colour and the theme's content colour read
                    // through the composer.
                    long contentColor = ((ThemeColors) composer.consume(ThemeLocals.colors)).content;
                    Modifier2 buttonModifier = Paddings.sides(SizeModifiers.fillWidth(none, 0.7F), 0.0F, 0.0F, 0.0F,
                            24.0F, 7);
                    FilledButtons.show(this.dispatch, buttonModifier, null, accent, contentColor, null,
                            ButtonContents.label, composer, 12582960, 100);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                // Measures with the produced size as minimum height unless that size is unspecified
                MeasureContext scope = (MeasureContext) first;
                MeasureTarget measurable = (MeasureTarget) second;
                Bounds bounds = (Bounds) third;
                // The size is read again on every measure, so a new value from the producer is
                // used at the next measurement.
                float size = ((DpValue) this.dispatch.invoke()).value;
                long packed = bounds.packed;
                // Example: a size of NaN gives 0, while a real size goes through scope.toPixels
                // first; either value is then passed to BoundsMath.constrainHeight with the packed
                // bounds.
                int minHeight = BoundsMath.constrainHeight(
                        !DpValue.equalsTo(size, Float.NaN) ? scope.toPixels(size) : 0, packed);
                // The measurable sees only this copy of the bounds with minHeight; the layout then
                // takes the item's own width and height.
                MeasuredItem item = measurable.measure(Bounds.copy(bounds.packed, 0, 0, minHeight, 0, 11));
                int width = item.width;
                int height = item.height;
                // PlaceLambda kind 15 places the measured item, and an empty map is passed as the
                // layout's extra data.
                PlaceLambda place = new PlaceLambda(item, (byte) 15);
                return scope.layout(width, height, EmptyMaps.INSTANCE, place);
            }
            default: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The fallback for unlisted kinds is a default-styled action button.
                    CardComponents.actionButton(StringResources.get(2132017839, composer), this.dispatch, null, null,
                            false, null, composer, 0, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
