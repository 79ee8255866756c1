/*
 * Holds four composable functions that share one protocol. Each one opens a restart group, folds
 * per-parameter change bits into a dirty mask, and runs its body only when shouldExecute allows
 * it, otherwise skipping to the group end. It then closes the group and, if a ViewSession comes
 * back, attaches a restart lambda that captures the same arguments and flags. Inside the body,
 * values are cached with rememberedValue and rebuilt only when a relevant dirty bit or change
 * check fires, or when the slot still holds ComposeDefaults.EMPTY. One function runs a side
 * effect, one paints a theme-resolved icon, one shows a menu host, and one delegates to
 * InsetsLayout.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;

public abstract class ComposeHelpersKt {
	/**
	 * Shared instance that AnimatedContent passes to every MenuHost.show call.
	 */
	public static final SecurityFlags defaultProvider = new SecurityFlags(30);

	public static final void ContextAwareContent(
			final ContextMenuScope contextMenuScope,
			final TextContextMenuData textContextMenuData,
			Composer composerImpl,
			final int flags
	) {
		ComposerImpl composer = (ComposerImpl) composerImpl;
		composer.startRestartGroup(1904307118);
		// Each parameter owns a group of bits: 4 means changed and 2 unchanged for the scope, and
		// 32 and 16 do the same for the data. Unlike the other functions, these bits are ORed in
		// without first checking whether flags already carries them.
		int dirty = (composer.changed(contextMenuScope) ? 4 : 2)
				| flags
				| (composer.changedInstance(textContextMenuData) ? 32 : 16);

		// The second argument is false only when bit 1 is clear and both parameters report
		// unchanged (2 and 16 set, so dirty & 19 equals 18). That is the one case in which the
		// body may be skipped.
		if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
			Context context = null;
			// The context is only read on API 28 and above
			if (Build.VERSION.SDK_INT >= 28) {
				// Each branch opens and closes its own replace group with a distinct key, so the
				// group structure stays balanced whichever branch runs. Below API 28 the context
				// remains null.
				composer.startReplaceGroup(-1009482584);
				context = (Context) composer.consume(LocalResources.localContext);
				composer.end(false);
			} else {
				composer.startReplaceGroup(-1009433480);
				composer.end(false);
			}

			// The non-short-circuit | runs all three checks on every pass. The scope counts as
			// changed when its dirty bits equal 4.
			boolean changed = composer.changedInstance(textContextMenuData)
					| ((dirty & 14) == 4)
					| composer.changedInstance(context);
			Object effect = composer.rememberedValue();
			if (changed || effect == ComposeDefaults.EMPTY) {
				effect = new Color2(
						textContextMenuData,
						context,
						contextMenuScope,
						(byte) 7
				);
				composer.updateRememberedValue(effect);
			}

			SideEffects.effect(
					null,
					null,
					(EffectBlock) effect,
					composer,
					0,
					3
			);
		} else {
			composer.skipToGroupEnd();
		}

		// Both paths reach this point. When a session is returned, its listener is set to a lambda
		// holding the original arguments and flags so the call can be repeated.
		ViewSession session = composer.endRestartGroup();
		if (session != null) {
			LambdaDispatcher2 restart = new LambdaDispatcher2(
					contextMenuScope,
					textContextMenuData,
					flags,
					(byte) 17
			);
			session.innerListener = restart;
		}
	}

	public static final void ResourceStyledContent(
			final int rid,
			final long color,
			Composer composerImpl,
			final int flags
	) {
		boolean colorChanged = false;
		ComposerImpl composer = (ComposerImpl) composerImpl;
		composer.startRestartGroup(-1240244237);
		int dirty;
		// Change bits for rid are computed only when the caller left them open (flags & 6 == 0);
		// otherwise the caller's bits are kept, and the same applies to color with mask 48.
		if ((flags & 6) == 0) {
			int ridBits;
			if (composer.changedInt(rid)) {
				ridBits = 4;
			} else {
				ridBits = 2;
			}

			dirty = ridBits | flags;
		} else {
			dirty = flags;
		}

		if ((flags & 48) == 0) {
			int colorBits;
			if (composer.changedLong(color)) {
				colorBits = 32;
			} else {
				colorBits = 16;
			}

			dirty |= colorBits;
		}

		if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
			Context context = (Context) composer.consume(LocalResources.localContext);
			boolean contextChanged = composer.changed(context);
			// Resolves the theme attribute to a drawable resource id, -1 if missing
			Object resolved = composer.rememberedValue();
			// The id is resolved again when rid changed (dirty bits equal 4), when the context
			// changed, or when nothing is cached yet.
			if ((dirty & 14) == 4 | contextChanged || resolved == ComposeDefaults.EMPTY) {
				TypedArray attributes = context.obtainStyledAttributes(
						new int[]{rid}
				);
				resolved = attributes.getResourceId(0, -1);
				attributes.recycle();
				composer.updateRememberedValue(resolved);
			}

			int resourceId = ((Number) resolved).intValue();
			// With no resource, the group is closed here with a callback tagged 1 and nothing is
			// drawn. Each path calls endRestartGroup exactly once.
			if (resourceId == -1) {
				long tint = color;
				ViewSession session = composer.endRestartGroup();
				if (session != null) {
					ScopedIntCallback callback = new ScopedIntCallback(
							rid,
							tint,
							flags,
							(byte) 1
					);
					session.innerListener = callback;
				}

				return;
			} else {
				Icon2 icon = IconResources.loadPainter(
						resourceId,
						composer,
						0
				);
				if ((dirty & 112) == 32) {
					colorChanged = true;
				}

				Object filter = composer.rememberedValue();
				if (colorChanged || filter == ComposeDefaults.EMPTY) {
					// 16L stands for an unspecified color, which draws without a filter
					if (color == 16L) {
						filter = null;
					} else {
						filter = new ColorFilterValue(color, 5);
					}

					composer.updateRememberedValue(filter);
				}

				SimpleBox.draw(
						ResultUtils.paint(
								SizeModifiers.applySize(
										ModifierNone.INSTANCE,
										Dimensions.DEFAULT_SIZE
								),
								icon,
								null,
								ButtonShape.DEFAULT,
								0.0F,
								(ColorFilterValue) filter,
								22
						),
						composer,
						0
				);
			}
		} else {
			composer.skipToGroupEnd();
		}

		ViewSession session = composer.endRestartGroup();
		if (session != null) {
			ScopedIntCallback callback = new ScopedIntCallback(
					rid,
					color,
					flags,
					(byte) 0
			);
			session.innerListener = callback;
		}
	}

	public static final void AnimatedContent(
			final ContextMenuScope scope,
			final ContextMenuDataSource dataSource,
			final ValueProducer focusDirectionValueProducer,
			Composer composerImpl,
			final int flags
	) {
		ComposerImpl composer = (ComposerImpl) composerImpl;
		composer.startRestartGroup(-2040393164);
		int dirty;
		if ((flags & 6) == 0) {
			boolean scopeChanged;
			// Flag bit 8 chooses changedInstance over changed for the scope, and bit 64 does the
			// same for dataSource below.
			if ((flags & 8) == 0) {
				scopeChanged = composer.changed(scope);
			} else {
				scopeChanged = composer.changedInstance(scope);
			}

			dirty = (scopeChanged ? 4 : 2) | flags;
		} else {
			dirty = flags;
		}

		if ((flags & 48) == 0) {
			boolean sourceChanged;
			if ((flags & 64) == 0) {
				sourceChanged = composer.changed(dataSource);
			} else {
				sourceChanged = composer.changedInstance(dataSource);
			}

			dirty |= sourceChanged ? 32 : 16;
		}

		if ((flags & 384) == 0) {
			int producerBits;
			if (composer.changedInstance(focusDirectionValueProducer)) {
				producerBits = 256;
			} else {
				producerBits = 128;
			}

			dirty |= producerBits;
		}

		// Mask 147 covers bit 1 plus the unchanged bits of all three parameters (2, 16 and 128),
		// so skipping requires all three to be unchanged.
		if (composer.shouldExecute(
				dirty & 1,
				(dirty & 147) != 146
		)) {
			boolean changed = true;
			if ((dirty & 112) != 32
					&& ((dirty & 64) == 0 || !composer.changed(dataSource))) {
				changed = false;
			}

			Object remembered = composer.rememberedValue();
			if (changed || remembered == ComposeDefaults.EMPTY) {
				remembered = new StateHolder(
						new LambdaWrapper(
								new ActionLambda(
										dataSource,
										focusDirectionValueProducer,
										(byte) 19
								),
								(byte) 7
						)
				);
				composer.updateRememberedValue(remembered);
			}

			StateHolder state = (StateHolder) remembered;
			int scopeBits = dirty & 14;
			changed = false;
			if (scopeBits == 4 || (dirty & 8) != 0 && composer.changedInstance(
					scope
			)) {
				changed = true;
			}

			remembered = composer.rememberedValue();
			if (changed || remembered == ComposeDefaults.EMPTY) {
				remembered = new AdLoadCallback(scope, (byte) 28);
				composer.updateRememberedValue(remembered);
			}

			ComposableLambda2 content = ComposableLambdas.composableLambda(
					1315155414,
					new LambdaDispatcher2(
							dataSource,
							scope,
							(byte) 16
					),
					composer
			);
			MenuHost.show(
					state,
					(ValueProducer) remembered,
					defaultProvider,
					content,
					composer,
					3456,
					0
			);
		} else {
			composer.skipToGroupEnd();
		}

		ViewSession session = composer.endRestartGroup();
		if (session != null) {
			session.innerListener = new RestartLambda(
					(byte) 7,
					flags,
					scope,
					dataSource,
					focusDirectionValueProducer
			);
		}
	}

	public static final void ScaffoldContent(
			final Modifier2 modifier,
			final ComposableLambda2 contentWindowInsets,
			Composer composerImpl,
			final int flags
	) {
		ComposerImpl composer = (ComposerImpl) composerImpl;
		composer.startRestartGroup(1392105195);
		int dirty;
		if ((flags & 6) == 0) {
			dirty = (composer.changed(modifier) ? 4 : 2) | flags;
		} else {
			dirty = flags;
		}

		if ((flags & 48) == 0) {
			dirty |= composer.changedInstance(contentWindowInsets) ? 32 : 16;
		}

		if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
			// Packs the modifier bits (dirty & 14) with the constant 432 and the second
			// parameter's bits shifted left six places. For example, 32 (changed) becomes 2048 and
			// 16 becomes 1024, both inside 7168.
			InsetsLayout.layout(modifier, ContentDefaults.DEFAULT, contentWindowInsets, composer,
					(dirty & 14 | 432) | dirty << 6 & 7168
			);
		} else {
			composer.skipToGroupEnd();
		}

		ViewSession session = composer.endRestartGroup();
		if (session != null) {
			ScaffoldRestartLambda restart = new ScaffoldRestartLambda(modifier, contentWindowInsets, flags, (byte) 2);
			session.innerListener = restart;
		}

	}
}
