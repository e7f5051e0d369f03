package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Composable functions that render a parsed markdown tree.
 */
public abstract class MarkdownRenderer {
    /**
     * The parser is built on first use and then shared by every renderText call.
     */
    public static final LazyValue parseCache = new LazyValue(new LazyFactory((byte) 20));

    public static final long blockBackground = PackedValues.fromLong(4279904842L);

    /**
     * A match stops at whitespace, angle brackets, quotes, ']' and ')', so markdown brackets and
     * parentheses around a bare magnet link are not swallowed into it.
     */
    public static final RegexPattern magnetPattern = new RegexPattern("magnet:\\?[^\\s<>\"'\\]\\)]+", RegexFlag.IGNORE_CASE);

    /**
     * Parses the markdown and renders its top-level blocks in a column. If parsing overflows the
     * stack, the raw text is shown instead.
     */
    public static final void renderText(String text, UiModifier modifier, Callback callback, ScopeState composer, int $changed) {
        text.getClass();
        callback.getClass();
        composer.startRestartGroup(-367323136);
        // The modifier is always reported as unchanged; the default modifier is used for the output.
        int $dirty = $changed
                | (composer.changed(text) ? 4 : 2)
                | 0x30
                | (composer.changedInstance(callback) ? 256 : 128);
        UiModifier usedModifier;
        // Skips all work when the text and callback are reported unchanged.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            // Only the text's change bits decide reparsing. The callback is read at click time, so
            // a new callback does not need a new tree.
            boolean changed = ($dirty & 0xe) == 4;
            Object factory = composer.rememberedValue();
            if (changed || factory == ComposerSentinel.EMPTY) {
                Object parsed = null;
                // Very deeply nested input can exhaust the stack inside the parser. That case
                // leaves parsed as null, which selects the plain-text fallback below.
                try {
                    // Quote nesting is capped before parsing, to keep the parser's recursion
                    // bounded for the common case of runaway '>' prefixes.
                    parsed = ((MarkdownParser) parseCache.getValue()).parse(trimQuotes(text));
                } catch (StackOverflowError ignored) {
                }
                // A null result is remembered too, so failing text is not reparsed on every
                // recomposition until the text itself changes.
                composer.updateRememberedValue(parsed);
                factory = parsed;
            }
            MarkdownNode nodes = (MarkdownNode) factory;
            ModifierCompanion defaultModifier = ModifierCompanion.INSTANCE;
            if (nodes != null) {
                composer.startReplaceableGroup(653518466);
                composer.endReplaceableGroup(false);
                // Blocks are spaced 4 apart.
                SpacingArrangement arrangement = new SpacingArrangement(4.0f, new ArrangementLambda((byte) 8));
                ColumnPolicy policy = ColumnLayout.measurePolicy(arrangement, Alignments.START, composer, 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap locals = composer.currentCompositionLocalMap();
                UiModifier materialized = ComposedModifiers.materialize(composer, defaultModifier);
                UiNodeOwner.Companion.getClass();
                NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                composer.startNode();
                // A new layout node is created only on first insertion. Later passes reuse the
                // existing one.
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, policy);
                NodeUpdater.set(UiNodeSetters.SET_LOCALS, composer, locals);
                Integer boxedKeyHash = keyHash;
                NodeUpdater.set(UiNodeSetters.SET_KEY_HASH, composer, boxedKeyHash);
                NodeUpdater.apply(composer, UiNodeSetters.APPLY_KEY_HASH);
                NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
                // The callback's change bits move from the third slot to the second: 256 >> 3 =
                // 32, which lies inside 0x70. 0x180 marks depth 0 as a static argument.
                renderChildren(nodes, callback, 0, composer, ($dirty >> 3) & 0x70 | 0x180);
                composer.endReplaceableGroup(true);
                usedModifier = defaultModifier;
            } else {
                composer.startReplaceableGroup(653411795);
                // The unparsed text is shown as-is in the body style, so content still appears
                // when parsing failed.
                TextComposables.Text(text, defaultModifier, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).body, composer, $dirty & 126, 0, 131068);
                composer.endReplaceableGroup(false);
                // This branch closes the restart group itself and returns, so it must not fall
                // through to the shared endRestartGroup below.
                ScopeUpdate fallbackScope = composer.endRestartGroup();
                if (fallbackScope != null) {
                    fallbackScope.block = new RenderTextRestart(text, defaultModifier, callback, $changed, (byte) 0);
                }
                return;
            }
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdate replace = composer.endRestartGroup();
        if (replace == null) {
            return;
        }
        replace.block = new RenderTextRestart(text, usedModifier, callback, $changed, (byte) 1);
    }

    /**
     * Renders every child of node at the same depth, in document order.
     */
    public static final void renderChildren(MarkdownNode node, Callback callback, int depth, ScopeState composer, int $changed) {
        composer.startRestartGroup(-965479055);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(node) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(callback) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changedInt(depth) ? 256 : 128;
        }
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            for (MarkdownNode child = node.firstChild; child != null; child = child.next) {
                renderNode(child, callback, depth, composer, $dirty & 1008);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate replace = composer.endRestartGroup();
        if (replace == null) {
            return;
        }
        replace.block = new RenderNodeRestart(node, callback, depth, $changed, (byte) 0);
    }

    /**
     * Renders one markdown node by type. Lists, quotes, tables and code get their own layouts;
     * inline content becomes styled text.
     */
    public static final void renderNode(MarkdownNode node, Callback callback, int depth, ScopeState composer, int $changed) {
        composer.startRestartGroup(-1775471696);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(node) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(callback) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changedInt(depth) ? 256 : 128;
        }
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            // Paragraphs and inline nodes always render normally. Any other block at depth 12 or
            // more takes the flattening branch at the end.
            if (depth < 12 || (node instanceof ParagraphNode) || (node instanceof TextNode) || (node instanceof CodeSpanNode) || (node instanceof SoftBreakNode) || (node instanceof LineBreakNode) || (node instanceof EmphasisNode) || (node instanceof StrongEmphasisNode) || (node instanceof LinkNode) || (node instanceof ImageNode)) {
                composer.startReplaceableGroup(-554394542);
                composer.endReplaceableGroup(false);
                // Every branch opens and closes its own group with a distinct key, so switching
                // node type at a position replaces the content instead of reusing mismatched
                // slots.
                if (node instanceof ParagraphNode) {
                    composer.startReplaceableGroup(-1126260897);
                    TextComposables.AnnotatedText(buildAnnotatedString(node, callback), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).body, composer, 0, 262142);
                    composer.endReplaceableGroup(false);
                } else if (node instanceof HeadingNode) {
                    composer.startReplaceableGroup(-554237341);
                    StyledText annotated = buildAnnotatedString(node, callback);
                    int level = ((HeadingNode) node).level;
                    TextAppearance style;
                    if (level == 1) {
                        composer.startReplaceableGroup(-1126253414);
                        style = ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).heading1;
                        composer.endReplaceableGroup(false);
                    } else if (level == 2) {
                        composer.startReplaceableGroup(-1126251589);
                        style = ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).heading2;
                        composer.endReplaceableGroup(false);
                    } else if (level == 3) {
                        composer.startReplaceableGroup(-1126249734);
                        style = ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).heading3;
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1126247470);
                        style = TextAppearance.copy(((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).heading4, 0L, 0L, FontWeights.BOLD, null, 0L, 0L, null, 16777211);
                        composer.endReplaceableGroup(false);
                    }
                    // Headings get 4 of top padding to separate them from the block above.
                    TextComposables.AnnotatedText(annotated, ComposeHelpers.paddingEdges(ModifierCompanion.INSTANCE, 0.0f, 4.0f, 0.0f, 0.0f, 13), 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, style, composer, 48, 262140);
                    composer.endReplaceableGroup(false);
                } else if (node instanceof ListNode) {
                    composer.startReplaceableGroup(-1126243039);
                    // The bullet supplier is created once per position and reused across
                    // recompositions.
                    Object factory = composer.rememberedValue();
                    if (factory == ComposerSentinel.EMPTY) {
                        factory = new LazyFactory((byte) 21);
                        composer.updateRememberedValue(factory);
                    }
                    renderGroup(node, callback, depth, (LabelSupplier) factory, composer, $dirty & 0x380 | ($dirty & 0xe | 0xc00 | $dirty & 0x70));
                    composer.endReplaceableGroup(false);
                } else if (node instanceof OrderedListNode) {
                    composer.startReplaceableGroup(-553715146);
                    // The counter is created fresh each time this branch runs, starting at the
                    // list's start number, or at 1 when none is given.
                    IntRef counter = new IntRef();
                    Integer start = ((OrderedListNode) node).startNumber;
                    counter.value = start != null ? start.intValue() : 1;
                    renderGroup(node, callback, depth, new IntRefSupplier(counter, (byte) 20), composer, $dirty & 0x3fe);
                    composer.endReplaceableGroup(false);
                } else if (node instanceof BlockQuoteNode) {
                    composer.startReplaceableGroup(-553461690);
                    // Block quotes are drawn on a rounded surface. Their children are rendered by
                    // the content lambda with this node, callback and depth.
                    long containerBg = PackedValues.fromInt(352321535);
                    RoundedShape shape = RoundedShapes.roundedCorner(6.0f);
                    SurfaceComposables.surface(ComposeHelpers.padding(ModifierCompanion.INSTANCE, 0.0f, 2.0f, 1), shape, containerBg, 0L, 0.0f, ComposeHelpers.composableLambda(1596208329, new SwitchLambda(node, callback, depth, (byte) 8), composer), composer, 12583302, 120);
                    composer.endReplaceableGroup(false);
                } else if (node instanceof ThematicBreakNode) {
                    composer.startReplaceableGroup(-552924987);
                    long dividerColor = ((ColorSet) composer.consume(LocalColorScheme.LOCAL)).dividerColor;
                    DividerComposables.divider(ComposeHelpers.padding(ModifierCompanion.INSTANCE, 0.0f, 6.0f, 1), 0.0f, dividerColor, composer, 6, 2);
                    composer.endReplaceableGroup(false);
                } else if (node instanceof FencedCodeNode) {
                    composer.startReplaceableGroup(-1126209561);
                    // Fenced and indented code share one renderer. Its trailing newlines are
                    // trimmed there.
                    String j = ((FencedCodeNode) node).literal;
                    j.getClass();
                    renderCodeBlock(j, composer, 0);
                    composer.endReplaceableGroup(false);
                } else if (node instanceof IndentedCodeNode) {
                    composer.startReplaceableGroup(-1126207769);
                    String g = ((IndentedCodeNode) node).literal;
                    g.getClass();
                    renderCodeBlock(g, composer, 0);
                    composer.endReplaceableGroup(false);
                } else if (node instanceof HtmlBlockNode) {
                    composer.startReplaceableGroup(-552653768);
                    String g2 = ((HtmlBlockNode) node).literal;
                    g2.getClass();
                    // HTML blocks are not interpreted. Their trimmed source is shown in the code
                    // style and color.
                    String trimmed = StringUtils2.trim(g2).toString();
                    TextAppearance codeStyle = codeStyle();
                    TextComposables.Text(trimmed, null, ColorValues.CODE_COLOR, null, 0L, 0L, 0L, 0, false, 0, 0, codeStyle, composer, 0, 0, 131066);
                    composer.endReplaceableGroup(false);
                } else if (node instanceof TableNode) {
                    composer.startReplaceableGroup(-1126203543);
                    renderTable((TableNode) node, callback, composer, $dirty & 126);
                    composer.endReplaceableGroup(false);
                } else if ((node instanceof TextNode) || (node instanceof CodeSpanNode) || (node instanceof SoftBreakNode) || (node instanceof LineBreakNode) || (node instanceof EmphasisNode) || (node instanceof StrongEmphasisNode) || (node instanceof LinkNode) || (node instanceof ImageNode)) {
                    composer.startReplaceableGroup(-1126195969);
                    TextComposables.AnnotatedText(buildAnnotatedString(node, callback), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).body, composer, 0, 262142);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(-552196735);
                    // Other node types render only their literal text, if any. Null or blank text
                    // renders nothing.
                    String plainText = getPlainText(node);
                    if (plainText == null || StringUtils2.isBlank(plainText)) {
                        plainText = null;
                    }
                    if (plainText == null) {
                        // The empty group keeps the group structure parallel to the text branch,
                        // so toggling between them stays consistent.
                        composer.startReplaceableGroup(-552196736);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-552196735);
                        TextComposables.Text(plainText, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).body, composer, 0, 0, 131070);
                        composer.endReplaceableGroup(false);
                    }
                    composer.endReplaceableGroup(false);
                }
            } else {
                // Beyond the nesting limit, block content is flattened into a single plain text run.
                composer.startReplaceableGroup(-554488720);
                // Walks the subtree iteratively with an explicit stack rather than by recursion,
                // since this path runs exactly when nesting is already deep.
                StringBuilder sb = new StringBuilder();
                NodeStack pending = new NodeStack();
                MarkdownNode next = node.firstChild;
                while (true) {
                    // At the end of a sibling chain, resume with the next sibling of the most
                    // recently entered parent. An empty stack means the whole subtree is done.
                    if (next == null) {
                        if (!pending.isEmpty()) {
                            next = ((MarkdownNode) pending.removeLast()).next;
                            continue;
                        }
                        break;
                    }
                    // Only text and code literals are kept, and breaks become spaces. A quote
                    // holding "a", a soft break and "b" yields "a b".
                    if (next instanceof TextNode) {
                        sb.append(((TextNode) next).literal);
                    } else if (next instanceof CodeSpanNode) {
                        sb.append(((CodeSpanNode) next).literal);
                    } else if ((next instanceof SoftBreakNode) || (next instanceof LineBreakNode)) {
                        sb.append(' ');
                    } else {
                        // Containers contribute no text of their own. Their parent is remembered
                        // and their children are visited next.
                        pending.addLast(next);
                        next = next.firstChild;
                        continue;
                    }
                    next = next.next;
                }
                TextComposables.Text(sb.toString(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).body, composer, 0, 0, 131070);
                composer.endReplaceableGroup(false);
                // Like the fallback in renderText, this branch closes its own restart group and
                // returns early.
                ScopeUpdate flatScope = composer.endRestartGroup();
                if (flatScope != null) {
                    flatScope.block = new RenderNodeRestart(node, callback, depth, $changed, (byte) 1);
                }
                return;
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate replace = composer.endRestartGroup();
        if (replace == null) {
            return;
        }
        replace.block = new RenderNodeRestart(node, callback, depth, $changed, (byte) 2);
    }

    // Renders each list item as a row with the marker from prefix followed by the item's content.
    public static final void renderGroup(MarkdownNode node, Callback callback, int depth, LabelSupplier prefix, ScopeState composer, int $changed) {
        composer.startRestartGroup(-1722609539);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(node) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(callback) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changedInt(depth) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(prefix) ? 2048 : 1024;
        }
        // 1171 adds the prefix argument's bits (0x400) to the usual 0x93 mask, so a changed label
        // supplier also forces re-execution.
        if (composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            // Nested content is one level deeper, but the depth stops growing at 12. Beyond that,
            // non-inline blocks flatten.
            int indent = depth < 12 ? depth + 1 : depth;
            MarkdownNode child = node.firstChild;
            // Iteration stops at the first child that is not a list item, so any later siblings
            // are not shown.
            while (child instanceof ListItemNode) {
                ListItemNode item = (ListItemNode) child;
                // The row is indented by 16 per level of the list's own depth, for example 32 at
                // depth 2.
                UiModifier modifier = ComposeHelpers.paddingEdges(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), depth << 4, 0.0f, 0.0f, 0.0f, 14);
                RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, Alignments.TOP, composer, 0);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocals = composer.currentCompositionLocalMap();
                UiModifier rowModifier = ComposedModifiers.materialize(composer, modifier);
                UiNodeOwner.Companion.getClass();
                NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
                NodeUpdater.set(setLocals, composer, rowLocals);
                Integer boxedRowKeyHash = rowKeyHash;
                NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                NodeUpdater.set(setKeyHash, composer, boxedRowKeyHash);
                NodeAction applyKeyHash = UiNodeSetters.APPLY_KEY_HASH;
                NodeUpdater.apply(composer, applyKeyHash);
                NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                NodeUpdater.set(setModifier, composer, rowModifier);
                // The supplier is called exactly once per item, in order, so a counting supplier
                // numbers items consecutively.
                String label = (String) prefix.get();
                TextAppearance bodyStyle = ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).body;
                long labelColor = ColorValues.ACCENT;
                // The marker sits in a fixed 24-wide slot, so item text lines up regardless of
                // label length.
                TextComposables.Text(label, SizeModifiers.width(24.0f), labelColor, null, 0L, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064);
                // The content column fills the width left after the marker.
                WeightModifier weight = new WeightModifier(1.0f, true);
                ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap columnLocals = composer.currentCompositionLocalMap();
                UiModifier columnModifier = ComposedModifiers.materialize(composer, weight);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                NodeUpdater.set(setLocals, composer, columnLocals);
                KeyHashUpdater.update(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                NodeUpdater.set(setModifier, composer, columnModifier);
                MarkdownNode child2 = item.firstChild;
                composer.startReplaceableGroup(-2065843413);
                while (child2 != null) {
                    // Paragraphs in an item are rendered directly as annotated text, without going
                    // through renderNode's depth check.
                    if (child2 instanceof ParagraphNode) {
                        composer.startReplaceableGroup(383567681);
                        TextComposables.AnnotatedText(buildAnnotatedString(child2, callback), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).body, composer, 0, 262142);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(383699183);
                        renderNode(child2, callback, indent, composer, $dirty & 0x70);
                        composer.endReplaceableGroup(false);
                    }
                    child2 = child2.next;
                }
                composer.endReplaceableGroup(false);
                // Closes the content column first, then the item's row.
                composer.endReplaceableGroup(true);
                composer.endReplaceableGroup(true);
                child = item.next;
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate replace = composer.endRestartGroup();
        if (replace == null) {
            return;
        }
        replace.block = new RenderGroupRestart(node, callback, depth, prefix, $changed);
    }

    /**
     * Renders a table as rows of cells on a tinted rounded surface. The grid is rebuilt only when
     * the node changes.
     */
    public static final void renderTable(TableNode node, Callback callback, ScopeState composer, int $changed) {
        composer.startRestartGroup(1468957623);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(node) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(callback) ? 32 : 16;
        }
        if (composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            boolean changed = composer.changed(node);
            Object factory = composer.rememberedValue();
            if (changed || factory == ComposerSentinel.EMPTY) {
                ArrayList rows = new ArrayList();
                for (MarkdownNode child = node.firstChild; child != null; child = child.next) {
                    rows.add(child);
                }
                // Only head and body sections contribute rows, and head rows come first in
                // document order.
                ArrayList sections = new ArrayList();
                Iterator<?> it = rows.iterator();
                while (it.hasNext()) {
                    MarkdownNode it2 = (MarkdownNode) it.next();
                    if ((it2 instanceof TableHeadNode) || (it2 instanceof TableBodyNode)) {
                        sections.add(it2);
                    }
                }
                ArrayList tableRows = new ArrayList();
                Iterator<?> it3 = sections.iterator();
                while (it3.hasNext()) {
                    MarkdownNode parent = (MarkdownNode) it3.next();
                    ArrayList children = new ArrayList();
                    for (MarkdownNode child2 = parent.firstChild; child2 != null; child2 = child2.next) {
                        children.add(child2);
                    }
                    ArrayList sectionRows = new ArrayList();
                    // Within a section, only row nodes count. Within a row, only cell nodes count.
                    for (Object obj : children) {
                        if (obj instanceof TableRowNode) {
                            sectionRows.add(obj);
                        }
                    }
                    CollectionAdder.addAll(tableRows, sectionRows);
                }
                // Presized to the row count. The grid holds one list of cells per row.
                ArrayList result = new ArrayList(CollectionSizes.sizeOrDefault(tableRows, 10));
                Iterator<?> it4 = tableRows.iterator();
                while (it4.hasNext()) {
                    MarkdownNode rowNode = (TableRowNode) it4.next();
                    ArrayList descendants = new ArrayList();
                    for (MarkdownNode child4 = rowNode.firstChild; child4 != null; child4 = child4.next) {
                        descendants.add(child4);
                    }
                    ArrayList rowCells = new ArrayList();
                    for (Object obj : descendants) {
                        if (obj instanceof TableCellNode) {
                            rowCells.add(obj);
                        }
                    }
                    result.add(rowCells);
                }
                Object evaluateState = result;
                composer.updateRememberedValue(result);
                factory = evaluateState;
            }
            List grid = (List) factory;
            // A table with no rows renders nothing, and its restart group is closed here before
            // returning.
            if (grid.isEmpty()) {
                ScopeUpdate emptyScope = composer.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.block = new RenderTableRestart(node, callback, $changed, (byte) 0);
                }
                return;
            }
            // Tables use the shared block color at 35% alpha. Code blocks use 55%, so code stands
            // out more.
            long containerBg = ColorOps.withAlpha(0.35f, blockBackground);
            RoundedShape shape = RoundedShapes.roundedCorner(8.0f);
            SurfaceComposables.surface(ComposeHelpers.padding(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 2.0f, 1), shape, containerBg, 0L, 0.0f, ComposeHelpers.composableLambda(-1055504558, new LambdaContent(grid, callback, (byte) 27), composer), composer, 12583302, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate replace = composer.endRestartGroup();
        if (replace == null) {
            return;
        }
        replace.block = new RenderTableRestart(node, callback, $changed, (byte) 1);
    }

    /**
     * Shows a code block on a tinted rounded surface. The Android context is passed on to the
     * block's content.
     */
    public static final void renderCodeBlock(String code, ScopeState composer, int $changed) {
        composer.startRestartGroup(778331450);
        int $dirty = (composer.changed(code) ? 4 : 2) | $changed;
        if (composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            // Only trailing newlines are removed. Leading blank lines and indentation stay.
            String trimmed = StringUtils2.trimEnd(code, '\n');
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            long containerBg = ColorOps.withAlpha(0.55f, blockBackground);
            RoundedShape shape = RoundedShapes.roundedCorner(8.0f);
            SurfaceComposables.surface(ComposeHelpers.padding(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 2.0f, 1), shape, containerBg, 0L, 0.0f, ComposeHelpers.composableLambda(-1293631787, new LambdaContent(trimmed, context, (byte) 28), composer), composer, 12583302, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate replace = composer.endRestartGroup();
        if (replace == null) {
            return;
        }
        replace.block = new CodeBlockRestart(code, $changed, (byte) 4);
    }

    /**
     * Builds the styled text for node's children, with links wired to callback.
     */
    public static final StyledText buildAnnotatedString(MarkdownNode node, Callback callback) {
        callback.getClass();
        AnnotatedBuilder builder = new AnnotatedBuilder();
        appendNodes(builder, node, callback);
        return builder.build();
    }

    /**
     * Appends node's children to the builder, nesting styles and links. Every push is popped in
     * finally, so a failed append cannot leave a style open for later text.
     */
    public static final void appendNodes(AnnotatedBuilder annotated, MarkdownNode node, Callback callback) {
        StringBuilder sb = annotated.text;
        MarkdownNode child = node.firstChild;
        while (child != null) {
            if (child instanceof TextNode) {
                String value = ((TextNode) child).literal;
                value.getClass();
                // Bare magnet links inside plain text become clickable.
                MatchSequence allMatches = RegexPattern.findAll(magnetPattern, value);
                MatchIterator it = new MatchIterator(allMatches);
                // The cursor marks the first character of value not yet appended.
                int cursor = 0;
                while (it.hasNext()) {
                    RegexMatcher match = (RegexMatcher) it.next();
                    int start = match.range().start;
                    // Text between the previous match and this one is appended unstyled.
                    if (start > cursor) {
                        sb.append(value, cursor, start);
                    }
                    String uri = match.value();
                    MagnetLink target = new MagnetLink(uri);
                    int pushed = annotated.pushLink(createLinkAnnotation(uri, target, callback));
                    try {
                        annotated.append(uri);
                    } finally {
                        annotated.pop(pushed);
                    }
                    // The match end is treated as inclusive. A match spanning 3..9 resumes copying
                    // at 10.
                    cursor = match.range().end + 1;
                }
                // Appends whatever follows the last match, or the whole value when nothing
                // matched.
                if (cursor < value.length()) {
                    sb.append(value, cursor, value.length());
                }
            } else if (child instanceof SoftBreakNode) {
                // Soft breaks join lines with a space; hard breaks keep a newline.
                sb.append(' ');
            } else if (child instanceof LineBreakNode) {
                sb.append('\n');
            } else if (child instanceof CodeSpanNode) {
                // Inline code is monospace on the shared block background.
                int pushed2 = annotated.pushStyle(new TextSpanStyle(0L, 0L, null, null, null, FontFamilies.MONOSPACE, null, 0L, null, null, null, blockBackground, null, null, 63455));
                try {
                    String value2 = ((CodeSpanNode) child).literal;
                    value2.getClass();
                    annotated.append(value2);
                } finally {
                    annotated.pop(pushed2);
                }
            } else if ((child instanceof EmphasisNode) || (child instanceof StrongEmphasisNode) || (child instanceof LinkNode) || (child instanceof ImageNode)) {
                if (child instanceof EmphasisNode) {
                    int pushed3 = annotated.pushStyle(new TextSpanStyle(0L, 0L, null, new FontStyleValue(1), null, null, null, 0L, null, null, null, 0L, null, null, 65527));
                    try {
                        appendNodes(annotated, child, callback);
                    } finally {
                        annotated.pop(pushed3);
                    }
                } else if (child instanceof StrongEmphasisNode) {
                    int pushed4 = annotated.pushStyle(new TextSpanStyle(0L, 0L, FontWeights.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531));
                    try {
                        appendNodes(annotated, child, callback);
                    } finally {
                        annotated.pop(pushed4);
                    }
                } else if (child instanceof LinkNode) {
                    String url = ((LinkNode) child).destination;
                    url.getClass();
                    // Only magnet, http and https destinations become clickable. For any other
                    // destination, the link text is followed by the raw destination, so
                    // "[docs](guide.md)" renders as "docs (guide.md)".
                    LinkTarget target2 = parseMagnetLink(url);
                    if (target2 == null) {
                        StringBuilder plain = new StringBuilder();
                        appendPlainText(plain, child);
                        annotated.append(plain.toString());
                        annotated.append(" (" + url + ")");
                    } else {
                        LinkTarget linkTarget = target2;
                        int pushed5 = annotated.pushLink(createLinkAnnotation(url, linkTarget, callback));
                        try {
                            appendNodes(annotated, child, callback);
                        } finally {
                            annotated.pop(pushed5);
                        }
                    }
                } else if (child instanceof ImageNode) {
                    StringBuilder plain2 = new StringBuilder();
                    appendPlainText(plain2, child);
                    String alt = StringUtils2.trim(plain2.toString()).toString();
                    // Images are never drawn. They show as "[alt]", or "[image]" when the alt text
                    // is blank.
                    String label = StringUtils2.isBlank(alt) ? "[image]" : Concat.concat("[", alt, "]");
                    annotated.append(label);
                    String url2 = ((ImageNode) child).destination;
                    url2.getClass();
                    LinkTarget target3 = parseMagnetLink(url2);
                    // A supported image destination adds a clickable arrow after the label.
                    if (target3 != null) {
                        LinkTarget linkTarget2 = target3;
                        int pushed6 = annotated.pushLink(createLinkAnnotation(url2, linkTarget2, callback));
                        try {
                            annotated.append(" \u2197");
                        } finally {
                            annotated.pop(pushed6);
                        }
                    }
                }
            } else {
                // Leaf nodes not handled above add their literal text. Everything else adds
                // nothing.
                String plain3 = getPlainText(child);
                if (plain3 != null) {
                    annotated.append(plain3);
                }
            }
            child = child.next;
        }
    }

    /**
     * Links are drawn in the accent color and underlined. A click passes target to callback.
     */
    public static final ClickableLink createLinkAnnotation(String url, LinkTarget target, Callback callback) {
        return new ClickableLink(url, new LinkStyles(new TextSpanStyle(ColorValues.ACCENT, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecorations.UNDERLINE, null, 61438), null, null, null), new LinkClickAction(callback, target, (byte) 3));
    }

    /**
     * Classifies a destination after trimming whitespace. Prefixes match case-insensitively.
     * Anything not magnet, http or https returns null.
     */
    public static final LinkTarget parseMagnetLink(String url) {
        url.getClass();
        String trimmed = StringUtils2.trim(url).toString();
        if (StringUtils.startsWith(trimmed, "magnet:", true)) {
            return new MagnetLink(trimmed);
        }
        if (!StringUtils.startsWith(trimmed, "http://", true) && !StringUtils.startsWith(trimmed, "https://", true)) {
            return null;
        }
        return new WebLink(trimmed);
    }

    /**
     * Recursive counterpart of the flattening walk in renderNode: text and code literals are
     * concatenated, and breaks become spaces.
     */
    public static final void appendPlainText(StringBuilder sb, MarkdownNode node) {
        for (MarkdownNode child = node.firstChild; child != null; child = child.next) {
            if (child instanceof TextNode) {
                sb.append(((TextNode) child).literal);
            } else if (child instanceof CodeSpanNode) {
                sb.append(((CodeSpanNode) child).literal);
            } else if ((child instanceof SoftBreakNode) || (child instanceof LineBreakNode)) {
                sb.append(' ');
            } else {
                appendPlainText(sb, child);
            }
        }
    }

    /**
     * Returns the literal text of text, code span and HTML nodes, and null for every other node
     * type.
     */
    public static final String getPlainText(MarkdownNode node) {
        if (node instanceof TextNode) {
            return ((TextNode) node).literal;
        }
        if (node instanceof CodeSpanNode) {
            return ((CodeSpanNode) node).literal;
        }
        if (node instanceof HtmlNode) {
            return ((HtmlNode) node).literal;
        }
        return null;
    }

    public static final TextAppearance codeStyle() {
        // 13sp text on an 18sp line height.
        long fontSize = TextUnits.sp(13);
        long lineHeight = TextUnits.sp(18);
        return new TextAppearance(0L, fontSize, null, 0L, 0, lineHeight, 16646109);
    }

    // Lines quoted more than 24 levels deep are cut down to 24 quote markers followed by an ellipsis.
    public static final String trimQuotes(String markdown) {
        markdown.getClass();
        // Text without any '>' cannot contain quotes and is returned unchanged.
        if (!StringUtils2.contains(markdown, '>')) {
            return markdown;
        }
        ArrayList lines = new ArrayList();
        boolean modified = false;
        LineIterator lineIt = new LineIterator(markdown);
        while (lineIt.hasNext()) {
            String line = (String) lineIt.next();
            int idx = 0;
            // Counts '>' markers while skipping spaces and tabs between them, so "> >  > x" has
            // depth 3.
            int depth = 0;
            while (idx < line.length()) {
                char ch = line.charAt(idx);
                if (ch == '>') {
                    depth++;
                    idx++;
                } else if (ch == ' ' || ch == '\t') {
                    idx++;
                } else {
                    break;
                }
            }
            // For a line with 30 markers, the result is 24 "> " pairs, then "… ", then the content
            // with its leading whitespace removed.
            if (depth > 24) {
                modified = true;
                String prefix = StringUtils.repeat(24, "> ") + "\u2026 ";
                String content = StringUtils2.trimStart(line.substring(idx)).toString();
                lines.add(prefix + content);
            } else {
                lines.add(line);
            }
        }
        // The original string is returned when no line was cut, so ordinary input keeps its exact
        // formatting.
        return modified ? CollectionOps.joinToString(lines, "\n", null, null, null, 62) : markdown;
    }
}
