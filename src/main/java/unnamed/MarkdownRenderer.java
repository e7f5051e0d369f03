/*
 * Renders markdown text as Jetpack Compose UI. renderText passes the source through trimQuotes,
 * parses it once per distinct text, and falls back to plain text when parsing fails; otherwise
 * renderChildren and renderNode walk the tree and dispatch on node type to renderGroup for lists,
 * renderTable, renderCodeBlock, or styled text. Inline content becomes styled text through
 * buildAnnotatedString and appendNodes, where magnet and http(s) targets become clickable links
 * that report to the caller's Callback. A depth value passes down through lists and caps block
 * nesting at 12. Each composable follows the same pattern: compute changed flags, run or skip the
 * body, then register a restart object that calls the same method again.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import org.commonmark.ext.gfm.tables.TableBlock;
import org.commonmark.ext.gfm.tables.TableBody;
import org.commonmark.ext.gfm.tables.TableCell;
import org.commonmark.ext.gfm.tables.TableHead;
import org.commonmark.ext.gfm.tables.TableRow;
import org.commonmark.node.BlockQuote;
import org.commonmark.node.BulletList;
import org.commonmark.node.Code;
import org.commonmark.node.Emphasis;
import org.commonmark.node.Emphasis;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.HardLineBreak;
import org.commonmark.node.Heading;
import org.commonmark.node.HtmlBlock;
import org.commonmark.node.HtmlInline;
import org.commonmark.node.Image;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.Link;
import org.commonmark.node.ListItem;
import org.commonmark.node.Node;
import org.commonmark.node.OrderedList;
import org.commonmark.node.Paragraph;
import org.commonmark.node.SoftLineBreak;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.Text;
import org.commonmark.node.ThematicBreak;
import org.commonmark.parser.Parser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Composable functions that render a parsed markdown tree.
 */
public abstract class MarkdownRenderer {
    /**
     * Holds the commonmark Parser, created on first use and shared by every renderText call;
     * renderText casts the value to Parser.
     */
    public static final LazyValue parseCache = new LazyValue(new LazyFactory((byte) 20));

    /**
     * Base colour for block backgrounds: inline code passes it into its span style, and tables and
     * code blocks use it at 35% and 55% alpha.
     */
    public static final long blockBackground = ColorOps.fromArgb(0xFF1A2A4A);

    /**
     * The character class stops a match at whitespace, angle brackets, quotes, ']' and ')', so in
     * "(magnet:?xt=abc)" the closing parenthesis is not part of the link.
     */
    public static final RegexPattern magnetPattern = new RegexPattern("magnet:\\?[^\\s<>\"'\\]\\)]+", RegexFlag.IGNORE_CASE);

    /**
     * Entry point: text is the markdown source, and callback receives link clicks. Only text and
     * callback are checked for changes.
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
        // The mask 0x93 keeps bit 0 plus the "unchanged" bit of each of the three slots. The
        // result equals 146 only when all three slots report unchanged and bit 0 is clear, which
        // is the only case where the body may be skipped.
        if (composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            // True only when slot 0 holds 4, meaning the text differs from the last composition.
            boolean changed = ($dirty & 0xe) == 4;
            Object factory = composer.rememberedValue();
            // The tree is parsed again only for new text or when nothing has been remembered yet.
            // EmptyMarker.VALUE is the composer's "no value" marker.
            if (changed || factory == EmptyMarker.VALUE) {
                Object parsed = null;
                try {
                    // trimQuotes runs first, so lines quoted more than 24 deep never reach the
                    // parser.
                    parsed = ((Parser) parseCache.getValue()).parse(trimQuotes(text));
                } catch (StackOverflowError ignored) {
                }
                // A null result is remembered too, so text that overflowed the stack is not parsed
                // again until it changes.
                composer.updateRememberedValue(parsed);
                factory = parsed;
            }
            Node nodes = (Node) factory;
            UiModifier defaultModifier = EmptyModifier.INSTANCE;
            // A parsed tree is laid out as a column with 4dp between blocks. A failed parse (null)
            // goes to the plain-text branch.
            if (nodes != null) {
                composer.startReplaceGroup(653518466);
                composer.end(false);
                Arrangement arrangement = Arrangement.spacedBy(4.0f, Alignments.TOP);
                RowColumnMeasurePolicy policy = RowColumnMeasurePolicy.column(arrangement, Alignments.START, composer, 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap locals = composer.currentCompositionLocalMap();
                UiModifier materialized = ComposeHelpers.materialize(composer, defaultModifier);
                NodeConstructor constructor = Defaults.CONSTRUCTOR;
                // Emits the column's layout node: a new one while inserting, otherwise the
                // existing one is reused. The setters that follow act on this node, and end(true)
                // closes it after the children.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(Defaults.SET_MEASURE_POLICY, composer, policy);
                NodeUpdater.set(Defaults.SET_LOCALS, composer, locals);
                Integer boxedKeyHash = keyHash;
                NodeUpdater.set(Defaults.SET_HASH, composer, boxedKeyHash);
                NodeUpdater.apply(composer, Defaults.APPLY_HASH);
                NodeUpdater.set(Defaults.SET_MODIFIER, composer, materialized);
                // ($dirty >> 3) & 0x70 moves the callback's slot (bits 7–9) into slot 1. For
                // example, a changed callback sets 256, and 256 >> 3 = 32, which marks slot 1 as
                // changed. 0x180 gives depth a fixed state, so renderChildren does not compare it.
                renderChildren(nodes, callback, 0, composer, ($dirty >> 3) & 0x70 | 0x180);
                composer.end(true);
                usedModifier = defaultModifier;
            } else {
                composer.startReplaceGroup(653411795);
                // Fallback when parsing failed: the raw text is shown unformatted in the body
                // style.
                TextKt.Text(text, defaultModifier, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).body, composer, $dirty & 126, 0, 131068);
                composer.end(false);
                // This branch returns early, so it registers its own restart (kind 0) and never
                // reaches the shared tail.
                RestartScope fallbackScope = composer.endRestartGroup();
                if (fallbackScope != null) {
                    fallbackScope.block = new RenderTextRestart(text, defaultModifier, callback, $changed, (byte) 0);
                }
                return;
            }
        } else {
            composer.skipToGroupEnd();
            // When skipped, the caller's modifier goes into the restart object instead of the
            // default one.
            usedModifier = modifier;
        }
        RestartScope replace = composer.endRestartGroup();
        if (replace == null) {
            return;
        }
        // On recomposition the composer calls this block, which calls renderText again with the
        // same arguments.
        replace.block = new RenderTextRestart(text, usedModifier, callback, $changed, (byte) 1);
    }

    /**
     * Renders every direct child of node, in sibling order, at the same depth.
     */
    public static final void renderChildren(Node node, Callback callback, int depth, ScopeState composer, int $changed) {
        composer.startRestartGroup(-965479055);
        int $dirty;
        // A zero slot means the caller did not know whether node changed, so the composer is
        // asked. A nonzero slot is trusted as passed in. The same applies to slots 1 and 2 below.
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
            for (Node child = node.getFirstChild(); child != null; child = child.getNext()) {
                // 1008 (bits 4–9) forwards only the callback and depth slots. Each child is a
                // different node, so slot 0 stays unknown and renderNode checks it itself.
                renderNode(child, callback, depth, composer, $dirty & 1008);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope replace = composer.endRestartGroup();
        if (replace == null) {
            return;
        }
        // Kind 0 makes the restart object call renderChildren rather than renderNode.
        replace.block = new RenderNodeRestart(node, callback, depth, $changed, (byte) 0);
    }

    /**
     * Dispatches one node by type to the matching renderer. Unknown node types render their plain
     * text, or nothing.
     */
    public static final void renderNode(Node node, Callback callback, int depth, ScopeState composer, int $changed) {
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
            // Inline node types render normally at any depth, but block nodes at depth 12 or more
            // go to the flattening branch below. For example, a quote at depth 12 is flattened,
            // while a Paragraph at depth 12 is not.
            if (depth < 12 || (node instanceof Paragraph) || (node instanceof Text) || (node instanceof Code) || (node instanceof SoftLineBreak) || (node instanceof HardLineBreak) || (node instanceof Emphasis) || (node instanceof StrongEmphasis) || (node instanceof Link) || (node instanceof Image)) {
                composer.startReplaceGroup(-554394542);
                composer.end(false);
                if (node instanceof Paragraph) {
                    composer.startReplaceGroup(-1126260897);
                    // A paragraph becomes one Text whose spans come from buildAnnotatedString.
                    TextKt.Text(buildAnnotatedString(node, callback), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).body, composer, 0, 262142);
                    composer.end(false);
                } else if (node instanceof Heading) {
                    composer.startReplaceGroup(-554237341);
                    StyledText annotated = buildAnnotatedString(node, callback);
                    int level = ((Heading) node).getLevel();
                    TextStyle style;
                    // Levels 1 to 3 use their own styles. Level 4 and deeper share heading4,
                    // merged with font weight 700.
                    if (level == 1) {
                        composer.startReplaceGroup(-1126253414);
                        style = ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).heading1;
                        composer.end(false);
                    } else if (level == 2) {
                        composer.startReplaceGroup(-1126251589);
                        style = ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).heading2;
                        composer.end(false);
                    } else if (level == 3) {
                        composer.startReplaceGroup(-1126249734);
                        style = ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).heading3;
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1126247470);
                        style = ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).heading4.merge(new TextStyle(ColorOps.UNSPECIFIED, TextUnitType.UNSPECIFIED, 700, TextUnitType.UNSPECIFIED, TextUnitType.UNSPECIFIED));
                        composer.end(false);
                    }
                    // Headings get 4dp of padding on top. The flag 48 puts the modifier slot into
                    // a fixed state.
                    TextKt.Text(annotated, Modifiers.padding(EmptyModifier.INSTANCE, 0.0f, 4.0f, 0.0f, 0.0f), 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, style, composer, 48, 262140);
                    composer.end(false);
                } else if (node instanceof BulletList) {
                    composer.startReplaceGroup(-1126243039);
                    // The bullet label supplier is remembered, so the same instance is reused
                    // across recompositions at this position.
                    Object factory = composer.rememberedValue();
                    if (factory == EmptyMarker.VALUE) {
                        factory = new LazyFactory((byte) 21);
                        composer.updateRememberedValue(factory);
                    }
                    // Forwards the node, callback and depth slots. 0xc00 gives the remembered
                    // prefix a fixed state, so renderGroup does not compare it.
                    renderGroup(node, callback, depth, (LabelSupplier) factory, composer, $dirty & 0x380 | ($dirty & 0xe | 0xc00 | $dirty & 0x70));
                    composer.end(false);
                } else if (node instanceof OrderedList) {
                    composer.startReplaceGroup(-553715146);
                    // A new counter each composition means numbering starts from the list's own
                    // start number, or 1 when none is given, on every pass.
                    IntRef counter = new IntRef();
                    Integer start = ((OrderedList) node).getMarkerStartNumber();
                    counter.value = start != null ? start.intValue() : 1;
                    // 0x3fe forwards slots 0–2 and leaves the prefix slot at zero, so renderGroup
                    // compares the new supplier itself.
                    renderGroup(node, callback, depth, new IntRefSupplier(counter, (byte) 20), composer, $dirty & 0x3fe);
                    composer.end(false);
                } else if (node instanceof BlockQuote) {
                    composer.startReplaceGroup(-553461690);
                    long containerBg = ColorOps.fromArgb(352321535);
                    RoundedShape shape = RoundedShape.roundedCorner(6.0f);
                    // A quote is drawn as a surface with 6dp rounded corners and 2dp vertical
                    // padding. Its content is built by SwitchLambda from the node, callback and
                    // depth.
                    Surfaces.surface(Modifiers.padding(EmptyModifier.INSTANCE, 0.0f, 2.0f), shape, containerBg, 0L, 0.0f, ComposeHelpers.composableLambda(1596208329, new SwitchLambda(node, callback, depth, (byte) 8), composer), composer, 12583302, 120);
                    composer.end(false);
                } else if (node instanceof ThematicBreak) {
                    composer.startReplaceGroup(-552924987);
                    long dividerColor = ((ThemeColors) composer.consume(ThemeColorLookup.LOCAL_THEME_COLORS)).outline;
                    // A thematic break becomes a 1dp divider in the theme's outline colour, with
                    // 6dp above and below.
                    Material.HorizontalDivider(Modifiers.padding(EmptyModifier.INSTANCE, 0.0f, 6.0f), 1.0f, dividerColor, composer, 6);
                    composer.end(false);
                } else if (node instanceof FencedCodeBlock) {
                    composer.startReplaceGroup(-1126209561);
                    String j = ((FencedCodeBlock) node).getLiteral();
                    j.getClass();
                    // Fenced and indented blocks both send only their literal text to
                    // renderCodeBlock. Any fence info is not passed on.
                    renderCodeBlock(j, composer, 0);
                    composer.end(false);
                } else if (node instanceof IndentedCodeBlock) {
                    composer.startReplaceGroup(-1126207769);
                    String g = ((IndentedCodeBlock) node).getLiteral();
                    g.getClass();
                    renderCodeBlock(g, composer, 0);
                    composer.end(false);
                } else if (node instanceof HtmlBlock) {
                    composer.startReplaceGroup(-552653768);
                    String g2 = ((HtmlBlock) node).getLiteral();
                    g2.getClass();
                    // HTML blocks are not interpreted: the trimmed source is shown as text in the
                    // code style and code colour.
                    String trimmed = StringUtils2.trim(g2).toString();
                    TextStyle codeStyle = codeStyle();
                    TextKt.Text(trimmed, null, ColorValues.CODE_COLOR, null, 0L, 0L, 0L, 0, false, 0, 0, codeStyle, composer, 0, 0, 131066);
                    composer.end(false);
                } else if (node instanceof TableBlock) {
                    composer.startReplaceGroup(-1126203543);
                    // 126 (bits 1–6) forwards the node and callback slots, which are the only
                    // parameters renderTable takes.
                    renderTable((TableBlock) node, callback, composer, $dirty & 126);
                    composer.end(false);
                } else if ((node instanceof Text) || (node instanceof Code) || (node instanceof SoftLineBreak) || (node instanceof HardLineBreak) || (node instanceof Emphasis) || (node instanceof StrongEmphasis) || (node instanceof Link) || (node instanceof Image)) {
                    composer.startReplaceGroup(-1126195969);
                    TextKt.Text(buildAnnotatedString(node, callback), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).body, composer, 0, 262142);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-552196735);
                    // getPlainText returns text only for Text, Code and HtmlInline, so any other
                    // node type reaching here shows nothing. Blank text also shows nothing.
                    String plainText = getPlainText(node);
                    if (plainText == null || StringUtils2.isBlank(plainText)) {
                        plainText = null;
                    }
                    if (plainText == null) {
                        composer.startReplaceGroup(-552196736);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-552196735);
                        TextKt.Text(plainText, null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).body, composer, 0, 0, 131070);
                        composer.end(false);
                    }
                    composer.end(false);
                }
            } else {
                // Beyond the nesting limit, block content is flattened into a single plain text run.
                composer.startReplaceGroup(-554488720);
                // Walks all descendants depth-first without recursion. A node that is not a leaf
                // is pushed and entered. When a sibling chain ends, the last pushed node is popped
                // and the walk continues with its next sibling.
                StringBuilder sb = new StringBuilder();
                java.util.ArrayDeque pending = new java.util.ArrayDeque();
                Node next = node.getFirstChild();
                while (true) {
                    if (next == null) {
                        if (!pending.isEmpty()) {
                            // For example, a BulletList whose item holds paragraphs "a" and "b":
                            // ListItem and Paragraph "a" are pushed, "a" is appended, and at the
                            // end of the chain Paragraph "a" is popped and the walk moves to
                            // Paragraph "b". The result is "ab", because adjacent blocks are
                            // joined with no separator.
                            next = ((Node) pending.removeLast()).getNext();
                            continue;
                        }
                        break;
                    }
                    if (next instanceof Text) {
                        sb.append(((Text) next).getLiteral());
                    } else if (next instanceof Code) {
                        sb.append(((Code) next).getLiteral());
                    } else if ((next instanceof SoftLineBreak) || (next instanceof HardLineBreak)) {
                        sb.append(' ');
                    } else {
                        // Nodes with no children, such as a thematic break, are pushed and popped
                        // again without adding any text.
                        pending.addLast(next);
                        next = next.getFirstChild();
                        continue;
                    }
                    next = next.getNext();
                }
                TextKt.Text(sb.toString(), null, 0L, null, 0L, 0L, 0L, 0, false, 0, 0, ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).body, composer, 0, 0, 131070);
                composer.end(false);
                // This branch returns early, so it registers its own restart (kind 1) before
                // leaving.
                RestartScope flatScope = composer.endRestartGroup();
                if (flatScope != null) {
                    flatScope.block = new RenderNodeRestart(node, callback, depth, $changed, (byte) 1);
                }
                return;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope replace = composer.endRestartGroup();
        if (replace == null) {
            return;
        }
        // Kind 2 is the restart for the normal and skipped paths of renderNode.
        replace.block = new RenderNodeRestart(node, callback, depth, $changed, (byte) 2);
    }

    // Renders each list item as a row with the marker from prefix followed by the item's content.
    public static final void renderGroup(Node node, Callback callback, int depth, LabelSupplier prefix, ScopeState composer, int $changed) {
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
        // 1171 keeps bit 0 plus the "unchanged" bits of all four slots. It equals 1170 only when
        // node, callback, depth and prefix all report unchanged.
        if (composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            // Nested content gets one more level, but never more than 12. For example, depth 11
            // gives 12, and depth 12 stays at 12.
            int indent = depth < 12 ? depth + 1 : depth;
            Node child = node.getFirstChild();
            // Items are read in order until the first child that is not a ListItem. Any later
            // siblings are not rendered.
            while (child instanceof ListItem) {
                ListItem item = (ListItem) child;
                // Each row fills the width and is indented 16dp per level (depth << 4). For
                // example, depth 2 gives 32dp of start padding.
                UiModifier modifier = Modifiers.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), depth << 4, 0.0f, 0.0f, 0.0f);
                RowColumnMeasurePolicy rowPolicy = RowColumnMeasurePolicy.row(Arrangement.START, Alignments.TOP, composer, 0);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocals = composer.currentCompositionLocalMap();
                UiModifier rowModifier = ComposeHelpers.materialize(composer, modifier);
                NodeConstructor constructor = Defaults.CONSTRUCTOR;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = Defaults.SET_MEASURE_POLICY;
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeSetter setLocals = Defaults.SET_LOCALS;
                NodeUpdater.set(setLocals, composer, rowLocals);
                Integer boxedRowKeyHash = rowKeyHash;
                NodeSetter setKeyHash = Defaults.SET_HASH;
                NodeUpdater.set(setKeyHash, composer, boxedRowKeyHash);
                NodeSetter applyKeyHash = Defaults.APPLY_HASH;
                NodeUpdater.apply(composer, applyKeyHash);
                NodeSetter setModifier = Defaults.SET_MODIFIER;
                NodeUpdater.set(setModifier, composer, rowModifier);
                // prefix.get() is called once per item, in item order. This order is how a
                // stateful supplier produces consecutive numbers.
                String label = (String) prefix.get();
                TextStyle bodyStyle = ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).body;
                long labelColor = ColorValues.ACCENT;
                // The label sits in a fixed 24dp column in the accent colour, so item content
                // lines up across rows.
                TextKt.Text(label, SizeModifiers.width(24.0f), labelColor, null, 0L, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131064);
                // Weight 1 with fill makes the content column take all the width left after the
                // label.
                WeightModifier weight = new WeightModifier(1.0f, true);
                RowColumnMeasurePolicy columnPolicy = RowColumnMeasurePolicy.column(Arrangement.TOP, Alignments.START, composer, 0);
                int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap columnLocals = composer.currentCompositionLocalMap();
                UiModifier columnModifier = ComposeHelpers.materialize(composer, weight);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                NodeUpdater.set(setLocals, composer, columnLocals);
                NodeUpdater.set(setKeyHash, composer, columnKeyHash); NodeUpdater.apply(composer, applyKeyHash);
                NodeUpdater.set(setModifier, composer, columnModifier);
                Node child2 = item.getFirstChild();
                composer.startReplaceGroup(-2065843413);
                while (child2 != null) {
                    // Paragraphs inside an item are drawn directly as styled text, with no depth
                    // check. Other children go through renderNode at the indented depth.
                    if (child2 instanceof Paragraph) {
                        composer.startReplaceGroup(383567681);
                        TextKt.Text(buildAnnotatedString(child2, callback), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, ((MarkdownStyles) composer.consume(LocalMarkdownStyles.LOCAL)).body, composer, 0, 262142);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(383699183);
                        // Only the callback slot (0x70) is forwarded. Node and depth differ from
                        // this call's own, so renderNode checks them itself.
                        renderNode(child2, callback, indent, composer, $dirty & 0x70);
                        composer.end(false);
                    }
                    child2 = child2.getNext();
                }
                // Closes, in order, the item's replace group, the content column node and the row
                // node. Changing this order would break the nesting of the emitted nodes.
                composer.end(false);
                composer.end(true);
                composer.end(true);
                child = item.getNext();
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope replace = composer.endRestartGroup();
        if (replace == null) {
            return;
        }
        // The restart object keeps the same prefix instance; see RenderGroupRestart for how
        // ordered counters are reset.
        replace.block = new RenderGroupRestart(node, callback, depth, prefix, $changed);
    }

    /**
     * Draws a GFM table: the rows of the head section and then the body section, in document
     * order, as a grid of cells.
     */
    public static final void renderTable(TableBlock node, Callback callback, ScopeState composer, int $changed) {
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
        // 19 keeps bit 0 plus the "unchanged" bits of the node and callback slots. It equals 18
        // when both are unchanged.
        if (composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            boolean changed = composer.changed(node);
            Object factory = composer.rememberedValue();
            // The grid is rebuilt only when the node changes or nothing has been remembered yet.
            if (changed || factory == EmptyMarker.VALUE) {
                ArrayList rows = new ArrayList();
                for (Node child = node.getFirstChild(); child != null; child = child.getNext()) {
                    rows.add(child);
                }
                ArrayList sections = new ArrayList();
                Iterator<?> it = rows.iterator();
                while (it.hasNext()) {
                    Node it2 = (Node) it.next();
                    // Only TableHead and TableBody children are kept. Other direct children of the
                    // table are ignored.
                    if ((it2 instanceof TableHead) || (it2 instanceof TableBody)) {
                        sections.add(it2);
                    }
                }
                ArrayList tableRows = new ArrayList();
                Iterator<?> it3 = sections.iterator();
                while (it3.hasNext()) {
                    Node parent = (Node) it3.next();
                    ArrayList children = new ArrayList();
                    for (Node child2 = parent.getFirstChild(); child2 != null; child2 = child2.getNext()) {
                        children.add(child2);
                    }
                    ArrayList sectionRows = new ArrayList();
                    for (Object obj : children) {
                        // Only TableRow children of each section count as rows, and only TableCell
                        // children of each row count as cells below.
                        if (obj instanceof TableRow) {
                            sectionRows.add(obj);
                        }
                    }
                    CollectionAdder.addAll(tableRows, sectionRows);
                }
                ArrayList result = new ArrayList(CollectionSizes.sizeOrDefault(tableRows, 10));
                Iterator<?> it4 = tableRows.iterator();
                while (it4.hasNext()) {
                    Node rowNode = (TableRow) it4.next();
                    ArrayList descendants = new ArrayList();
                    for (Node child4 = rowNode.getFirstChild(); child4 != null; child4 = child4.getNext()) {
                        descendants.add(child4);
                    }
                    ArrayList rowCells = new ArrayList();
                    for (Object obj : descendants) {
                        if (obj instanceof TableCell) {
                            rowCells.add(obj);
                        }
                    }
                    // Each entry is one row's list of TableCell nodes. Rows with different cell
                    // counts are kept as they are.
                    result.add(rowCells);
                }
                Object evaluateState = result;
                composer.updateRememberedValue(result);
                factory = evaluateState;
            }
            List grid = (List) factory;
            // A table with no rows draws nothing and returns early with restart kind 0.
            if (grid.isEmpty()) {
                RestartScope emptyScope = composer.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.block = new RenderTableRestart(node, callback, $changed, (byte) 0);
                }
                return;
            }
            long containerBg = ColorOps.withAlpha(0.35f, blockBackground);
            RoundedShape shape = RoundedShape.roundedCorner(8.0f);
            // Draws a full-width surface with 8dp corners and 2dp vertical padding. LambdaContent
            // lays out the grid's cells and receives the callback for links.
            Surfaces.surface(Modifiers.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 0.0f, 2.0f), shape, containerBg, 0L, 0.0f, ComposeHelpers.composableLambda(-1055504558, new LambdaContent(grid, callback, (byte) 27), composer), composer, 12583302, 120);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope replace = composer.endRestartGroup();
        if (replace == null) {
            return;
        }
        replace.block = new RenderTableRestart(node, callback, $changed, (byte) 1);
    }

    /**
     * Shows a block of code text on a 55%-alpha block background. Only the code string is checked
     * for changes.
     */
    public static final void renderCodeBlock(String code, ScopeState composer, int $changed) {
        composer.startRestartGroup(778331450);
        int $dirty = (composer.changed(code) ? 4 : 2) | $changed;
        if (composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            // Trailing newlines are removed, so the last line of a fenced block does not leave an
            // empty line at the bottom.
            String trimmed = StringUtils2.trimEnd(code, '\n');
            // The Android Context is read here in composition and passed into the content lambda
            // together with the trimmed text.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            long containerBg = ColorOps.withAlpha(0.55f, blockBackground);
            RoundedShape shape = RoundedShape.roundedCorner(8.0f);
            Surfaces.surface(Modifiers.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 0.0f, 2.0f), shape, containerBg, 0L, 0.0f, ComposeHelpers.composableLambda(-1293631787, new LambdaContent(trimmed, context, (byte) 28), composer), composer, 12583302, 120);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope replace = composer.endRestartGroup();
        if (replace == null) {
            return;
        }
        replace.block = new CodeBlockRestart(code, $changed, (byte) 4);
    }

    /**
     * Builds styled text from the children of node, not from node itself.
     */
    public static final StyledText buildAnnotatedString(Node node, Callback callback) {
        callback.getClass();
        AnnotatedBuilder builder = new AnnotatedBuilder();
        appendNodes(builder, node, callback);
        return builder.build();
    }

    /**
     * Appends each child of node in order. Plain text goes directly into the builder's
     * StringBuilder, and styles and links are pushed around nested content so spans stack as they
     * nest.
     */
    public static final void appendNodes(AnnotatedBuilder annotated, Node node, Callback callback) {
        StringBuilder sb = annotated.text;
        Node child = node.getFirstChild();
        while (child != null) {
            if (child instanceof Text) {
                String value = ((Text) child).getLiteral();
                value.getClass();
                // Bare magnet links inside plain text become clickable.
                MatchSequence allMatches = RegexPattern.findAll(magnetPattern, value);
                MatchIterator it = new MatchIterator(allMatches);
                int cursor = 0;
                while (it.hasNext()) {
                    RegexMatcher match = (RegexMatcher) it.next();
                    int start = match.getRange().getFirst();
                    if (start > cursor) {
                        // Appends the plain text between the previous match, or the start, and
                        // this match.
                        sb.append(value, cursor, start);
                    }
                    String uri = match.value();
                    MagnetLink target = new MagnetLink(uri);
                    // pushLink returns an index. pop(pushed) in the finally block closes this
                    // annotation even if the append throws, which keeps the push/pop pairs
                    // balanced.
                    int pushed = annotated.pushLink(createLinkAnnotation(uri, target, callback));
                    try {
                        annotated.append(uri);
                    } finally {
                        annotated.pop(pushed);
                    }
                    // getLast is inclusive, so the next plain text starts one past it.
                    cursor = match.getRange().getLast() + 1;
                }
                // Appends whatever follows the last match. With no matches, this is the whole
                // literal.
                if (cursor < value.length()) {
                    sb.append(value, cursor, value.length());
                }
            } else if (child instanceof SoftLineBreak) {
                // A soft break renders as a space, while a hard break keeps its newline.
                sb.append(' ');
            } else if (child instanceof HardLineBreak) {
                sb.append('\n');
            } else if (child instanceof Code) {
                // Inline code is appended as one span in a monospace font, with blockBackground in
                // its style. Its literal is not scanned for links.
                int pushed2 = annotated.pushStyle(new TextSpanStyle(0L, 0L, null, null, null, FontFamilies.MONOSPACE, null, 0L, null, null, null, blockBackground, null, null, 63455));
                try {
                    String value2 = ((Code) child).getLiteral();
                    value2.getClass();
                    annotated.append(value2);
                } finally {
                    annotated.pop(pushed2);
                }
            } else if ((child instanceof Emphasis) || (child instanceof StrongEmphasis) || (child instanceof Link) || (child instanceof Image)) {
                if (child instanceof Emphasis) {
                    int pushed3 = annotated.pushStyle(new TextSpanStyle(0L, 0L, null, new FontStyleValue(1), null, null, null, 0L, null, null, null, 0L, null, null, 65527));
                    try {
                        // Emphasis and strong emphasis push a style and recurse, so nesting such
                        // as bold inside italic gets both styles.
                        appendNodes(annotated, child, callback);
                    } finally {
                        annotated.pop(pushed3);
                    }
                } else if (child instanceof StrongEmphasis) {
                    int pushed4 = annotated.pushStyle(new TextSpanStyle(0L, 0L, FontWeights.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531));
                    try {
                        appendNodes(annotated, child, callback);
                    } finally {
                        annotated.pop(pushed4);
                    }
                } else if (child instanceof Link) {
                    String url = ((Link) child).getDestination();
                    url.getClass();
                    // Only magnet and http(s) destinations become clickable.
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
                } else if (child instanceof Image) {
                    StringBuilder plain2 = new StringBuilder();
                    appendPlainText(plain2, child);
                    // Images show their alt text in brackets, or "[image]" when the alt text is
                    // blank.
                    String alt = StringUtils2.trim(plain2.toString()).toString();
                    String label = StringUtils2.isBlank(alt) ? "[image]" : Concat.concat("[", alt, "]");
                    annotated.append(label);
                    String url2 = ((Image) child).getDestination();
                    url2.getClass();
                    LinkTarget target3 = parseMagnetLink(url2);
                    // For a supported URL, only the appended " ↗" carries the link. The bracketed
                    // label itself is not clickable.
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
                // This branch is reached by node types the cases above do not handle. Of these,
                // only HtmlInline yields text, which is appended as its raw source. Anything else
                // adds nothing.
                String plain3 = getPlainText(child);
                if (plain3 != null) {
                    annotated.append(plain3);
                }
            }
            child = child.getNext();
        }
    }

    public static final ClickableLink createLinkAnnotation(String url, LinkTarget target, Callback callback) {
        // Every link gets the same underlined accent style. A click runs a LinkClickAction built
        // from the callback and the resolved target.
        return new ClickableLink(url, new LinkStyles(new TextSpanStyle(ColorValues.ACCENT, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecorations.UNDERLINE, null, 61438), null, null, null), new LinkClickAction(callback, target, (byte) 3));
    }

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
     * Collects only text content, recursing through every other node. Literals are joined, and
     * both kinds of line break become a space.
     */
    public static final void appendPlainText(StringBuilder sb, Node node) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNext()) {
            if (child instanceof Text) {
                sb.append(((Text) child).getLiteral());
            } else if (child instanceof Code) {
                sb.append(((Code) child).getLiteral());
            } else if ((child instanceof SoftLineBreak) || (child instanceof HardLineBreak)) {
                sb.append(' ');
            } else {
                appendPlainText(sb, child);
            }
        }
    }

    /**
     * Handles just the three literal-bearing inline types; every other node gives null, which
     * callers treat as "no text".
     */
    public static final String getPlainText(Node node) {
        if (node instanceof Text) {
            return ((Text) node).getLiteral();
        }
        if (node instanceof Code) {
            return ((Code) node).getLiteral();
        }
        if (node instanceof HtmlInline) {
            return ((HtmlInline) node).getLiteral();
        }
        return null;
    }

    public static final TextStyle codeStyle() {
        long fontSize = TextUnitType.sp(13);
        long lineHeight = TextUnitType.sp(18);
        // A 13sp font on 18sp lines; the colour and other values are left unspecified so the
        // caller's settings apply.
        return new TextStyle(ColorOps.UNSPECIFIED, fontSize, 0, lineHeight, TextUnitType.UNSPECIFIED);
    }

    // Lines quoted more than 24 levels deep are cut down to 24 quote markers followed by an ellipsis.
    public static final String trimQuotes(String markdown) {
        // Returns the input itself when no line needs shortening, so the same string is remembered
        // and passed to the parser.
        markdown.getClass();
        // Without any '>' there can be no quote markers, so the line scan is skipped.
        if (!StringUtils2.contains(markdown, '>')) {
            return markdown;
        }
        ArrayList lines = new ArrayList();
        boolean modified = false;
        LineIterator lineIt = new LineIterator(markdown);
        while (lineIt.hasNext()) {
            String line = (String) lineIt.next();
            int idx = 0;
            int depth = 0;
            // Counts the '>' characters in a line's leading run of '>', spaces and tabs, stopping
            // at the first other character.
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
            // Example: 30 leading markers followed by "hi" become 24 copies of "> ", then "… hi".
            // A line at exactly 24 is kept unchanged.
            if (depth > 24) {
                modified = true;
                String prefix = StringUtils.repeat(24, "> ") + "\u2026 ";
                String content = StringUtils2.trimStart(line.substring(idx)).toString();
                lines.add(prefix + content);
            } else {
                lines.add(line);
            }
        }
        // Shortened lines are joined back with "\n". If no line changed, the original string is
        // returned.
        return modified ? CollectionOps.joinToString(lines, "\n", null, null, null, 62) : markdown;
    }
}

/** Restart lambdas of MarkdownRenderer.renderText (kinds 0 and 1): compose it again with the same arguments. */
final class RenderTextRestart implements kotlin.jvm.functions.Function2 {
    /**
     * Captures renderText's arguments and incoming changed flags for the composer to replay.
     */
    final String text; final UiModifier modifier; final Callback callback; final int changed; final byte kind;

    RenderTextRestart(String text, UiModifier modifier, Callback callback, int changed, byte kind) {
        this.text = text; this.modifier = modifier; this.callback = callback; this.changed = changed; this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR-ing 1 sets bit 0, which is passed to shouldExecute as its first argument, so the
        // replayed call runs its body instead of skipping.
        MarkdownRenderer.renderText(text, modifier, callback, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** Restart lambdas: kind 0 MarkdownRenderer.renderChildren, kinds 1 and 2 renderNode. */
final class RenderNodeRestart implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the arguments shared by renderChildren and renderNode; kind selects which of the two
     * is called again.
     */
    final Node node; final Callback callback; final int depth; final int changed; final byte kind;

    RenderNodeRestart(Node node, Callback callback, int depth, int changed, byte kind) {
        this.node = node; this.callback = callback; this.depth = depth; this.changed = changed; this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Only kind 0 replays renderChildren. Kinds 1 and 2 both replay renderNode, which chooses
        // its branch again from the node and depth.
        if (kind == 0) {
            MarkdownRenderer.renderChildren(node, callback, depth, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
        } else {
            MarkdownRenderer.renderNode(node, callback, depth, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}

/** Restart lambda of MarkdownRenderer.renderGroup. */
final class RenderGroupRestart implements kotlin.jvm.functions.Function2 {
    /**
     * Keeps the same prefix instance that the first composition used, so a remembered bullet
     * supplier is reused.
     */
    final Node node; final Callback callback; final int depth; final LabelSupplier prefix; final int changed;

    RenderGroupRestart(Node node, Callback callback, int depth, LabelSupplier prefix, int changed) {
        this.node = node; this.callback = callback; this.depth = depth; this.prefix = prefix; this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // A lone recomposition numbers an ordered list from its start again, as the fresh counter does.
        if (prefix instanceof IntRefSupplier) ((IntRefSupplier) prefix).counter.value = ((IntRefSupplier) prefix).start;
        // Bit 0 is set so the list body runs again, producing labels from the reset counter.
        MarkdownRenderer.renderGroup(node, callback, depth, prefix, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** Restart lambdas of MarkdownRenderer.renderTable (kinds 0 and 1). */
final class RenderTableRestart implements kotlin.jvm.functions.Function2 {
    /**
     * Kind records which exit of renderTable registered this object. Both kinds replay renderTable
     * in the same way.
     */
    final TableBlock node; final Callback callback; final int changed; final byte kind;

    RenderTableRestart(TableBlock node, Callback callback, int changed, byte kind) {
        this.node = node; this.callback = callback; this.changed = changed; this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Replays with bit 0 set, so the remembered grid is reused or rebuilt according to the
        // node check.
        MarkdownRenderer.renderTable(node, callback, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

/** Restart lambda of MarkdownRenderer.renderCodeBlock (kind 4). */
final class CodeBlockRestart implements kotlin.jvm.functions.Function2 {
    /**
     * Only the code string and flags are needed, because renderCodeBlock reads the Context again
     * while composing.
     */
    final String code; final int changed; final byte kind;

    CodeBlockRestart(String code, int changed, byte kind) {
        this.code = code; this.changed = changed; this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting bit 0 makes the replayed call run its body instead of skipping.
        MarkdownRenderer.renderCodeBlock(code, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
