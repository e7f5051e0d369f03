/*
 * A composable lambda with two behaviours selected by kind. Kind 0, set by the first constructor,
 * passes its eight captured values and the composer to ComposeHelpers.p. Kind 1, set by the second
 * constructor, builds a scrolling form: three switch rows store m3u, xtream or local in one
 * StateHolder, and that value decides which text fields, hint and button appear below. Each text
 * field reads its own StateHolder and writes it back through a ChangeHandler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SourceSelectionScreen implements Function2 {
   /**
    * Either 0 or 1, depending on the constructor; invoke treats any value other than 0 as kind 1.
    */
   public final byte kind;
   public final Object viewModel;
   public final Object urlState;
   public final Object userState;
   public final Object passwordState;
   public final Object serverState;
   public final Object portState;
   public final Object nameState;
   public final Object typeState;

   /**
    * Kind 0: stores the availability info, the install state, four actions and two one-argument
    * handlers in the order ComposeHelpers.p takes them.
    */
   public SourceSelectionScreen(
      AvailabilityInfo viewModel,
      InstallState urlState,
      Function0 userState,
      Function0 passwordState,
      Function0 serverState,
      Function0 portState,
      Function1 nameState,
      Function1 typeState,
      int changed
   ) {
      this.kind = 0;
      this.viewModel = viewModel;
      this.urlState = urlState;
      this.userState = userState;
      this.passwordState = passwordState;
      this.serverState = serverState;
      this.portState = portState;
      this.nameState = nameState;
      this.typeState = typeState;
   }

   /**
    * Kind 1: urlState gets the selected-type holder, and userState through typeState get, in
    * order, the holders for the first field, the address field, the label row, the user field, the
    * password field and the non-xtream extra field.
    */
   public SourceSelectionScreen(
      ResultLauncher viewModel,
      StateHolder urlState,
      StateHolder userState,
      StateHolder passwordState,
      StateHolder serverState,
      StateHolder portState,
      StateHolder nameState,
      StateHolder typeState
   ) {
      this.kind = 1;
      this.viewModel = viewModel;
      this.urlState = urlState;
      this.userState = userState;
      this.passwordState = passwordState;
      this.serverState = serverState;
      this.portState = portState;
      this.nameState = nameState;
      this.typeState = typeState;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Unit unit = kotlin.Unit.INSTANCE;
      switch(this.kind) {
         case 0: {
            AvailabilityInfo info = (AvailabilityInfo)this.viewModel;
            InstallState config = (InstallState)this.urlState;
            Function0 firstAction = (Function0)this.userState;
            Function0 secondAction = (Function0)this.passwordState;
            Function0 thirdAction = (Function0)this.serverState;
            Function0 fourthAction = (Function0)this.portState;
            Function1 firstHandler = (Function1)this.nameState;
            Function1 secondHandler = (Function1)this.typeState;
            ScopeState composer = (ScopeState)o;
            ComposeHelpers.p(
               info, config, firstAction, secondAction, thirdAction, fourthAction, firstHandler, secondHandler, composer, StateFactory.i0(65)
            );
            return unit;
         }
         default: {
            ResultLauncher model = (ResultLauncher)this.viewModel;
            StateHolder selectedType = (StateHolder)this.urlState;
            StateHolder titleText = (StateHolder)this.userState;
            StateHolder addressText = (StateHolder)this.passwordState;
            StateHolder labelText = (StateHolder)this.serverState;
            StateHolder userText = (StateHolder)this.portState;
            StateHolder passwordText = (StateHolder)this.nameState;
            StateHolder extraText = (StateHolder)this.typeState;
            ScopeState composer = (ScopeState)o;
            int changed = (Integer)o1;
            // When composer.S rejects the bits, only composer.V() runs and no form is built.
            if (composer.S(changed & 1, (changed & 3) != 2)) {
               ScrollState scrollState = ScrollState.remember(composer);
               EmptyModifier modifier = EmptyModifier.INSTANCE;
               UiModifier scrollModifier = Modifiers.verticalScroll(modifier, scrollState, true);
               RowColumnMeasurePolicy columnPolicy = RowColumnMeasurePolicy.column(Arrangement.TOP, Alignments.START, composer, 0);
               int keyHash = Long.hashCode(composer.T);
               LocalMap localMap = composer.l();
               UiModifier materialized = ComposeHelpers.materialize(composer, scrollModifier);
               NodeConstructor.INSTANCE.getClass();
               NodeConstructor constructor = Defaults.CONSTRUCTOR;
               composer.f0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.p0();
               }

               NodeSetter setMeasurePolicy = Defaults.SET_MEASURE_POLICY;
               StateFactory.f0(setMeasurePolicy, composer, columnPolicy);
               NodeSetter setLocalMap = Defaults.SET_LOCALS;
               StateFactory.f0(setLocalMap, composer, localMap);
               Integer boxedKeyHash = keyHash;
               NodeSetter setKeyHash = Defaults.SET_HASH;
               StateFactory.f0(setKeyHash, composer, boxedKeyHash);
               NodeSetter applyKeyHash = Defaults.APPLY_HASH;
               StateFactory.b0(composer, applyKeyHash);
               NodeSetter setModifier = Defaults.SET_MODIFIER;
               StateFactory.f0(setModifier, composer, materialized);
               // The three type switches share one row, spaced 8 apart.
               RowColumnMeasurePolicy rowPolicy = RowColumnMeasurePolicy.row(Arrangement.spacedBy(8.0F, null), Alignments.TOP, composer, 6);
               int rowKeyHash = Long.hashCode(composer.T);
               LocalMap rowLocalMap = composer.l();
               UiModifier rowModifier = ComposeHelpers.materialize(composer, modifier);
               composer.f0();
               if (composer.S) {
                  composer.k(constructor);
               } else {
                  composer.p0();
               }

               StateFactory.f0(setMeasurePolicy, composer, rowPolicy);
               StateFactory.f0(setLocalMap, composer, rowLocalMap);
               StringFormatter.u(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
               StateFactory.f0(setModifier, composer, rowModifier);
               // A switch is on only when selectedType equals its exact, case-sensitive string. A
               // value other than m3u, xtream or local turns all three off but still shows the
               // address field and the non-xtream fields.
               boolean isM3u = Intrinsics.areEqual((String)selectedType.getValue(), "m3u");
               Object onM3u = composer.P();
               Object empty = EmptyMarker.VALUE;
               // The NavAction for each switch, with kinds 5, 6 and 7, is built only when
               // composer.P() yields EmptyMarker.VALUE, with no composer.h check. Unlike the
               // button's ty callback, it is not rebuilt when a different holder is passed in.
               if (onM3u == empty) {
                  onM3u = new NavAction(selectedType, (byte)5);
                  composer.m0(onM3u);
               }

               Function0 selectM3u = (Function0)onM3u;
               ComposableBlock m3uLabel = PlayerComposables.k;
               long accent = SharedColors.ACCENT;
               SwitchRow.b(isM3u, selectM3u, m3uLabel, null, false, null, Coroutines.q(TimeConstants.b(0.25F, accent), 0L, composer, 3967), null, null, composer, 432);
               boolean isXtream = Intrinsics.areEqual((String)selectedType.getValue(), "xtream");
               Object onXtream = composer.P();
               if (onXtream == empty) {
                  onXtream = new NavAction(selectedType, (byte)6);
                  composer.m0(onXtream);
               }

               SwitchRow.b(
                  isXtream, (Function0)onXtream, PlayerComposables.l, null, false, null, Coroutines.q(TimeConstants.b(0.25F, accent), 0L, composer, 3967), null, null, composer, 432
               );
               boolean isLocal = Intrinsics.areEqual((String)selectedType.getValue(), "local");
               Object onLocal = composer.P();
               if (onLocal == empty) {
                  onLocal = new NavAction(selectedType, (byte)7);
                  composer.m0(onLocal);
               }

               SwitchRow.b(
                  isLocal, (Function0)onLocal, PlayerComposables.m, null, false, null, Coroutines.q(TimeConstants.b(0.25F, accent), 0L, composer, 3967), null, null, composer, 432
               );
               // Matches the switch row setup, so the fields below are children of the outer
               // column.
               composer.p(true);
               Spacers.d(composer, Sizes.f(modifier, 8.0F));
               String title = (String)titleText.getValue();
               UiModifier titleModifier = Sizes.d(modifier, 1.0F);
               Object onTitle = composer.P();
               // Each field's ChangeHandler has its own kind: 2 for the first field, 3 for
               // address, 5 for user, 6 for password and 1 for extra. The label row uses 4 under
               // xtream and 0 otherwise, each stored separately.
               if (onTitle == empty) {
                  onTitle = new ChangeHandler(titleText, (byte)2);
                  composer.m0(onTitle);
               }

               OutlinedTextFieldKt.OutlinedTextField(
                  title, (Function1)onTitle, titleModifier, false, null, PlayerComposables.n, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464
               );
               // For local, the only things after the first field are the noSafFolder hint and a
               // button. Its ty callback is rebuilt when composer.h(model) is true or the stored
               // value is EmptyMarker.VALUE.
               if (Intrinsics.areEqual((String)selectedType.getValue(), "local")) {
                  composer.b0(-669101678);
                  Spacers.d(composer, Sizes.f(modifier, 8.0F));
                  String hint = ProviderNames.activeConfig().noSafFolder();
                  TextStyle hintStyle = ((ThemeStyles)composer.j(MaterialTheme.localTypography)).labelSmall;
                  TextKt.Text(hint, null, SharedColors.SECONDARY_TEXT, null, 0L, 0L, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                  Spacers.d(composer, Sizes.f(modifier, 4.0F));
                  boolean modelChanged = composer.h(model);
                  Object onPick = composer.P();
                  if (modelChanged || onPick == empty) {
                     onPick = new ty(model, (byte)2);
                     composer.m0(onPick);
                  }

                  Widgets.button((Function0)onPick, null, false, null, null, PlayerComposables.o, composer, 805306368, 510);
                  composer.p(false);
               } else {
                  composer.b0(-668610607);
                  composer.p(false);
               }

               Spacers.d(composer, Sizes.f(modifier, 6.0F));
               // For local the whole address block is skipped; its b0 is still matched by the
               // composer.p(false) that follows the branch.
               if (Intrinsics.areEqual((String)selectedType.getValue(), "local")) {
                  composer.b0(-668524210);
               } else {
                  composer.b0(-668357337);
                  String address = (String)addressText.getValue();
                  UiModifier addressModifier = Sizes.d(modifier, 1.0F);
                  Object onAddress = composer.P();
                  if (onAddress == empty) {
                     onAddress = new ChangeHandler(addressText, (byte)3);
                     composer.m0(onAddress);
                  }

                  OutlinedTextFieldKt.OutlinedTextField(
                     address,
                     (Function1)onAddress,
                     addressModifier,
                     false,
                     null,
                     ComposeHelpers.composableLambda(309023452, new l9(selectedType, (byte)17), composer),
                     null,
                     null,
                     null,
                     false,
                     null,
                     null,
                     null,
                     true,
                     0,
                     0,
                     null,
                     null,
                     composer,
                     1573296,
                     12582912,
                     8257464
                  );
                  // Worked cases: xtream shows the first field, address, label row, user and
                  // password; m3u shows the first field, address, label row and extra; local shows
                  // the first field, the hint and the button.
                  if (Intrinsics.areEqual((String)selectedType.getValue(), "xtream")) {
                     composer.b0(-667833220);
                     Spacers.d(composer, Sizes.f(modifier, 6.0F));
                     String label = (String)labelText.getValue();
                     Object onLabel = composer.P();
                     if (onLabel == empty) {
                        onLabel = new ChangeHandler(labelText, (byte)4);
                        composer.m0(onLabel);
                     }

                     LabelRow.a(label, (Function1)onLabel, composer, 48);
                     Spacers.d(composer, Sizes.f(modifier, 6.0F));
                     String user = (String)userText.getValue();
                     UiModifier userModifier = Sizes.d(modifier, 1.0F);
                     Object onUser = composer.P();
                     if (onUser == empty) {
                        onUser = new ChangeHandler(userText, (byte)5);
                        composer.m0(onUser);
                     }

                     OutlinedTextFieldKt.OutlinedTextField(
                        user, (Function1)onUser, userModifier, false, null, PlayerComposables.p, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464
                     );
                     Spacers.d(composer, Sizes.f(modifier, 6.0F));
                     String password = (String)passwordText.getValue();
                     // Only the password field gets a PasswordVisualTransformation instance. Its last flag value, 8241080,
                     // differs from the other fields' 8257464, so keep the two in step if the
                     // arguments change.
                     PasswordVisualTransformation keyboard = new PasswordVisualTransformation();
                     UiModifier passwordModifier = Sizes.d(modifier, 1.0F);
                     Object onPassword = composer.P();
                     if (onPassword == empty) {
                        onPassword = new ChangeHandler(passwordText, (byte)6);
                        composer.m0(onPassword);
                     }

                     OutlinedTextFieldKt.OutlinedTextField(
                        password,
                        (Function1)onPassword,
                        passwordModifier,
                        false,
                        null,
                        PlayerComposables.q,
                        null,
                        null,
                        null,
                        false,
                        keyboard,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        1573296,
                        12582912,
                        8241080
                     );
                     composer.p(false);
                  } else {
                     composer.b0(-666807802);
                     String label = (String)labelText.getValue();
                     Object onLabel = composer.P();
                     if (onLabel == empty) {
                        onLabel = new ChangeHandler(labelText, (byte)0);
                        composer.m0(onLabel);
                     }

                     LabelRow.a(label, (Function1)onLabel, composer, 48);
                     Spacers.d(composer, Sizes.f(modifier, 6.0F));
                     String extra = (String)extraText.getValue();
                     UiModifier extraModifier = Sizes.d(modifier, 1.0F);
                     Object onExtra = composer.P();
                     if (onExtra == empty) {
                        onExtra = new ChangeHandler(extraText, (byte)1);
                        composer.m0(onExtra);
                     }

                     OutlinedTextFieldKt.OutlinedTextField(
                        extra, (Function1)onExtra, extraModifier, false, null, PlayerComposables.r, null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464
                     );
                     composer.p(false);
                  }
               }

               // Matches the b0 chosen at the local check, and the p(true) that follows matches
               // the outer column setup.
               composer.p(false);
               composer.p(true);
            } else {
               composer.V();
            }

            return unit;
         }
      }
   }
}
