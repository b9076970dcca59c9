/*
 * Turns filter readings, per-session settings and a set of expression strings into tracking flags,
 * derived numbers and a cached Snapshot. The static dispatch method is the hub. Every helper,
 * operator handler and custom function is a case reached through it, and the small instance
 * wrappers at the end each pass one fixed key pair. A caller feeds samples with updateValue,
 * settings with applySettings and a curve with setCurve, then calls computeSnapshot, which
 * evaluates the held expressions against the current fields and caches the result that describe
 * renders. storePrevious copies the current values into the previous-value fields behind the ho,
 * so and vo names, so those names lag one round behind.
 */
package com.jallelor.sdk.scoring;

import android.content.Context;
import android.text.TextUtils;

import com.jallelor.sdk.cameray.Config;
import com.jallelor.sdk.cameray.FrameSource;
import com.jallelor.sdk.core.NumberFormatter;
import com.jallelor.sdk.utils.ByteCodec;
import com.jallelor.sdk.utils.Filter;

import java.util.Locale;

/**
 * Only the package-private constructor creates instances, and it builds all eight expressions
 * before returning, so no instance is seen with a null expression field.
 */
public class ScoreModel {
   // Rolling counters that are mixed and written back on every call.
   private static int stateCode = 1;
   /**
    * Paired with stateCode: each step reads one counter, mixes it with a constant, stores the
    * remainder modulo 128 in the other, and branches on the low bit. Both fields are static, so
    * calls on any instance move them. The synchronized instance methods lock only their own
    * instance.
    */
   private static int stateValue;
   /**
    * These eight expressions are filled by case 8, each from its own run of case 20.
    * computeSnapshot evaluates thresholdExpr into ratio, scaleExpr into wideRange, rampExpr into
    * narrowRange, rightExpr into strictMode and, on request, leftExpr into lastValue.
    */
   private Expression thresholdExpr;
   private Expression scaleExpr;
   private Expression rightExpr;
   private Expression leftExpr;
   private Expression rampExpr;
   /**
    * endExpr and startExpr receive the elapsed seconds as p and decide sampleReady and firstPass.
    * holdExpr produces the sample that updateRate may feed into rateFilter.
    */
   private Expression endExpr;
   private Expression startExpr;
   private Expression holdExpr;
   /**
    * curve is read live by the h lookup. lastCurve is the curve saved by storePrevious and backs
    * ho, which falls back to curve while lastCurve is still null.
    */
   private Callback curve;
   private Callback lastCurve;
   /**
    * rateFilter receives the holdExpr results that updateRate accepts. Its reading becomes c and,
    * through rateLog2, the default base value for v.
    */
   private final Filter rateFilter = new Filter(0.4d);
   /**
    * valueFilter receives the samples from updateValue. Its reading is s, and a null reading makes
    * both curve lookups return -1.0.
    */
   private final Filter valueFilter = new Filter(0.4d);
   /**
    * Holds the valueFilter reading saved by the last storePrevious. It is null until the first
    * such call, and until then computePreviousCurveValue uses the live reading instead.
    */
   private Double filteredValue = null;
   /**
    * The initial values of tolerance, baseline, slope, exponent and maxValue equal the fallbacks
    * applySettings passes alongside each setting. tolerance and exponent together drive
    * estimatePeakValue.
    */
   private double tolerance = 0.01d;
   private double baseline = 0.0D;
   /**
    * A nonzero slope is used directly as computeSnapshot's base value. At zero, the base value
    * comes from rateLog2 instead.
    */
   private double slope = 0.0D;
   private double exponent = 1.8D;
   private double maxValue = 100.0D;
   /**
    * Bound as F when the expressions are built and reported in every Snapshot. applySettings and
    * setWeight overwrite it later.
    */
   private double weight = 0.0D;
   /**
    * The last settings object given to applySettings. buildSnapshot reads fourteen extra values
    * from it and reports null for each while it is null.
    */
   private FrameSource settings = null;
   /**
    * applySettings records here whether each optional setting was present: invertRange for the max
    * value, useExponent for the exponent, clampEnabled for the tolerance.
    */
   private boolean invertRange = false;
   private boolean useExponent = false;
   private boolean clampEnabled = false;
   /**
    * peakValue is refreshed at the start of each computeSnapshot. lastValue and prevValue are
    * bound as v and vo, and storePrevious copies lastValue into prevValue.
    */
   private double peakValue = 0.0D;
   private double lastValue = 0.0D;
   private double prevValue = 0.0D;
   /**
    * These are the flags from the last computeSnapshot. Each is true only when its expression
    * yielded exactly 1.0.
    */
   private boolean wideRange = false;
   private boolean narrowRange = false;
   private boolean strictMode = false;
   /**
    * Holds the raw thresholdExpr result. It reads 1.0 until the first computeSnapshot replaces it.
    */
   private double ratio = 1.0D;
   /**
    * Written by updateFirstPass and updateSampleReady and copied into each Snapshot.
    */
   private boolean firstPass = false;
   private boolean sampleReady = false;
   /**
    * Seconds passed to the last updateFirstPass or updateSampleReady; for example 2500 ms is
    * stored as 2.5.
    */
   private double elapsedSeconds = 0.0D;
   /**
    * The Snapshot built by the last computeSnapshot. describe returns an empty string while it is
    * null.
    */
   private Snapshot result = null;
   private final Context appContext;
   private final Config config;
   /**
    * Supplies the expression source strings evaluated by computeSnapshot, updateRate and the two
    * pass checks, plus the labeled strings in describe.
    */
   private final StringTable stringTable;

   // Selects the handler from the first two keys.
   public static Object dispatch(Object[] args, int first, int second, int salt) {
      int notFirst = ~first;
      int notSalt = ~salt;
      int notSecond = ~second;
      int noneSet = ~(first | notSecond | salt);
      Object outcome;
      // The key mix equals first + second for every bit combination of the three keys, and salt
      // cancels out, so a caller picks a case by the sum of its first two keys. For example,
      // createExpression passes -550159605 and 550159625, which sum to 20. A sum with no matching
      // case, such as the 0 from describe, falls to debugText.
      switch (first * 714 + second * -712 + (~(notFirst | second) | ~(notFirst | notSalt) | noneSet) * -713 + noneSet * 1426 + ~(notSecond | notSalt) * 713) {
         // Every case number here matches the key sum used by the wrapper of the same purpose. The
         // lambdas that case 20 registers route to their cases in the same way.
         case 1:
            outcome = computePreviousCurveValue(args);
            break;
         case 2:
            outcome = computeCurrentFilteredValue(args);
            break;
         case 3:
            outcome = computeRateLog2(args);
            break;
         case 4:
            outcome = readNumber(args);
            break;
         case 5:
            outcome = orOperator(args);
            break;
         case 6:
            outcome = evaluateExpression(args);
            break;
         case 7:
            outcome = greaterOrEqualOperator(args);
            break;
         case 8: {
            // Case 8 runs from the constructor through initialize and fills all eight expression
            // fields. Each comes from its own call to case 20, which starts from a new Expression,
            // so all eight get the same operators, functions and constants.
            ScoreModel model = (ScoreModel) args[0];
            int carry = 2 % 2;
            int shifted = stateCode;
            int flipped = shifted & 0x33;
            int merged = shifted ^ 0x33 | flipped;
            int masked = ((flipped | merged) << 1) - (merged ^ flipped);
            stateValue = masked % 128;
            int spread = masked % 2;
            model.rampExpr = (Expression) dispatch(new Object[]{model}, -550159605, 550159625, System.identityHashCode(model));
            model.scaleExpr = (Expression) dispatch(new Object[]{model}, -550159605, 550159625, System.identityHashCode(model));
            model.rightExpr = (Expression) dispatch(new Object[]{model}, -550159605, 550159625, System.identityHashCode(model));
            model.thresholdExpr = (Expression) dispatch(new Object[]{model}, -550159605, 550159625, System.identityHashCode(model));
            model.leftExpr = (Expression) dispatch(new Object[]{model}, -550159605, 550159625, System.identityHashCode(model));
            model.startExpr = (Expression) dispatch(new Object[]{model}, -550159605, 550159625, System.identityHashCode(model));
            model.endExpr = (Expression) dispatch(new Object[]{model}, -550159605, 550159625, System.identityHashCode(model));
            model.holdExpr = (Expression) dispatch(new Object[]{model}, -550159605, 550159625, System.identityHashCode(model));
            int folded = stateCode + 125;
            stateValue = folded % 128;
            int joined = folded % 2;
            outcome = null;
            break;
         }
         case 9:
            outcome = computeCurrentCurveValue(args);
            break;
         case 10:
            outcome = computeCurrentRate(args);
            break;
         case 11:
            outcome = clampFunction(args);
            break;
         case 12: {
            // Case 12 produces the so value. It hands the saved filteredValue, which is null
            // before storePrevious first runs, together with the current filtered value from case
            // 2 to ByteCodec.dispatch, and returns that result.
            ScoreModel model = (ScoreModel) args[0];
            int carry = 2 % 2;
            int shifted = stateCode;
            int flipped = (shifted & 0x71) + (shifted | 0x71);
            stateValue = flipped % 128;
            int merged = flipped % 2;
            double value = ((Double) ByteCodec.dispatch(new Object[]{model.filteredValue,
                  ((Double) dispatch(new Object[]{model}, 2105827329, -2105827327, System.identityHashCode(model))).doubleValue()},
                  -509346333, 509346340, (int) System.currentTimeMillis())).doubleValue();
            int masked = stateCode;
            int spread = masked & 0x19;
            int folded = (masked ^ 0x19 | spread) << 1;
            int joined = -((masked | 0x19) & ~spread);
            int blended = (folded & joined) + (joined | folded);
            stateValue = blended % 128;
            int combined = blended % 2;
            outcome = value;
            break;
         }
         case 13:
            outcome = lessOrEqualOperator(args);
            break;
         case 14:
            outcome = computePeakValue(args);
            break;
         case 15:
            outcome = previousCurveHandler(args);
            break;
         case 16: {
            // Case 16 is the h function registered in case 20. It reads the call's argument
            // through Argument.dispatch and evaluates the current curve at that input through case
            // 9.
            ScoreModel model = (ScoreModel) args[0];
            String name = (String) args[1];
            Expression.Argument argument = (Expression.Argument) args[2];
            int carry = 2 % 2;
            int shifted = stateValue;
            int flipped = shifted & 0x4b;
            int merged = flipped + (shifted ^ 0x4b | flipped);
            stateCode = merged % 128;
            int masked = merged % 2;
            // h(0.5) inside an expression therefore runs the same lookup that buildSnapshot
            // records as the current curve value.
            double value = ((Double) dispatch(new Object[]{model,
                  ((Double) Expression.Argument.dispatch(new Object[]{argument}, 1392966099, -1392966099,
                  System.identityHashCode(argument))).doubleValue()}, -504023384, 504023393,
                  System.identityHashCode(model))).doubleValue();
            int spread = stateCode;
            int folded = spread & 0x63;
            int joined = (spread | 0x63) & ~folded;
            int blended = folded << 1;
            int combined = (joined ^ blended) + ((joined & blended) << 1);
            stateValue = combined % 128;
            int raised = combined % 2;
            outcome = value;
            break;
         }
         case 17:
            outcome = greaterOperator(args);
            break;
         case 18: {
            // Case 18 handles the '&' operator from case 20. The operator character is cast but
            // its value is never used.
            double left = ((Number) args[0]).doubleValue();
            ((Character) args[1]).charValue();
            double right = ((Number) args[2]).doubleValue();
            int carry = 2 % 2;
            int shifted = stateCode;
            int flipped = shifted ^ 0x49;
            int merged = (shifted & 0x49 | flipped) << 1;
            int masked = -flipped;
            int spread = (merged ^ masked) + ((merged & masked) << 1);
            int folded = spread % 128;
            stateValue = folded;
            // The result is either 1.0 or 0.0. A NaN on either side equals neither 0.0 nor 1.0, so
            // it always yields 0.0.
            if ((spread % 2 != 0 ? 0.0 == left : 1.0 == left) && 1.0 == right) {
               int joined = folded & 0x75;
               int blended = joined - ~-(-(folded ^ 0x75 | joined)) - 1;
               int combined = stateCode = blended % 128;
               int raised = blended % 2;
               int lowered = combined + 105;
               stateValue = lowered % 128;
               int toggled = lowered % 2;
               outcome = 1.0;
               break;
            }
            int joined = (folded | 0x61) << 1;
            int blended = -(~folded & 0x61 | folded & ~0x61);
            int combined = (joined ^ blended) + ((blended & joined) << 1);
            stateCode = combined % 128;
            int raised = combined % 2;
            outcome = 0.0;
            break;
         }
         case 19:
            outcome = lessOperator(args);
            break;
         case 20: {
            ScoreModel model = (ScoreModel) args[0];
            int carry = 2 % 2;
            // Case 20 builds one evaluator setup from a fresh Expression. Each Expression.dispatch
            // call takes the previous step's result and returns the one the next step extends, so
            // every registration builds on those before it.
            Expression empty = new Expression();
            // The clamp function forwards its name and argument object to case 11.
            Expression withClamp = (Expression) Expression.dispatch(new Object[]{empty, "clamp",
                  (Expression.FunctionHandler) (name, argument) -> ((Double) dispatch(new Object[]{name, argument}, -2122439402, 2122439413,
                  (int) System.currentTimeMillis())).doubleValue()}, -1506500218, 1506500229,
                  System.identityHashCode(empty));
            // '>' routes to case 17 and '<' to case 19. Both pass 10 in the two numeric slots,
            // where '&' and '|' below pass 5.
            Expression withGreater = (Expression) Expression.dispatch(new Object[]{withClamp,
                  new Expression.Operator('>', 10, 10, 66, false,
                  (left, operator, right) -> ((Double) dispatch(new Object[]{left, operator, right}, -906729935, 906729952,
                  (int) System.currentTimeMillis())).doubleValue())}, 1916577470, -1916577449,
                  System.identityHashCode(withClamp));
            Expression withLess = (Expression) Expression.dispatch(new Object[]{withGreater,
                  new Expression.Operator('<', 10, 10, 66, false,
                  (left, operator, right) -> ((Double) dispatch(new Object[]{left, operator, right}, -1116405408, 1116405427,
                  (int) System.currentTimeMillis())).doubleValue())}, 1916577470, -1916577449,
                  System.identityHashCode(withGreater));
            // '&' routes to case 18 and '|' to case 5, both treating 1.0 as true.
            Expression withAnd = (Expression) Expression.dispatch(new Object[]{withLess,
                  new Expression.Operator('&', 5, 5, 66, false,
                  (left, operator, right) -> ((Double) dispatch(new Object[]{left, operator, right}, 1947914768, -1947914750,
                  (int) System.currentTimeMillis())).doubleValue())}, 1916577470, -1916577449,
                  System.identityHashCode(withLess));
            Expression withOr = (Expression) Expression.dispatch(new Object[]{withAnd,
                  new Expression.Operator('|', 5, 5, 66, false,
                  (left, operator, right) -> ((Double) dispatch(new Object[]{left, operator, right}, 1490366828, -1490366823,
                  (int) System.currentTimeMillis())).doubleValue())}, 1916577470, -1916577449,
                  System.identityHashCode(withAnd));
            // '£' is registered to case 7, which tests left >= right, and '€' to case 13, which
            // tests left <= right.
            Expression withGreaterOrEqual = (Expression) Expression.dispatch(new Object[]{withOr,
                  new Expression.Operator('\u00a3', 10, 10, 66, false,
                  (left, operator, right) -> ((Double) dispatch(new Object[]{left, operator, right}, -1319123221, 1319123228,
                  (int) System.currentTimeMillis())).doubleValue())}, 1916577470, -1916577449,
                  System.identityHashCode(withOr));
            Expression withLessOrEqual = (Expression) Expression.dispatch(new Object[]{withGreaterOrEqual,
                  new Expression.Operator('\u20ac', 10, 10, 66, false,
                  (left, operator, right) -> ((Double) dispatch(new Object[]{left, operator, right}, -1677905506, 1677905519,
                  (int) System.currentTimeMillis())).doubleValue())}, 1916577470, -1916577449,
                  System.identityHashCode(withGreaterOrEqual));
            // h and ho capture model rather than values, so each call reads the curve, lastCurve
            // and filter state at evaluation time.
            Expression withH = (Expression) Expression.dispatch(new Object[]{withLessOrEqual, "h",
                  (Expression.FunctionHandler) (name, argument) -> model.applyCurrentCurve(name, argument)}, -1506500218,
                  1506500229, System.identityHashCode(withLessOrEqual));
            Expression withHo = (Expression) Expression.dispatch(new Object[]{withH, "ho",
                  (Expression.FunctionHandler) (name, argument) -> model.applyPreviousCurve(name, argument)}, -1506500218,
                  1506500229, System.identityHashCode(withH));
            // A is bound to one RandomSource value fetched while building. buildSnapshot queries
            // RandomSource again instead of reading A back.
            Expression withConstant = (Expression) Expression.dispatch(new Object[]{withHo, "A",
                  ((Double) RandomSource.dispatch(new Object[0], 2007661192, -2007661192,
                  (int) System.currentTimeMillis())).doubleValue()}, 1063361472, -1063361460,
                  System.identityHashCode(withHo));
            // F receives weight as a boxed copy taken now. When this runs from the constructor,
            // weight is still 0.0, so F stays 0.0 for those expressions even after setWeight or
            // applySettings change weight.
            outcome = (Expression) Expression.dispatch(new Object[]{withConstant, "F", model.weight}, 231333821, -231333821,
                  System.identityHashCode(withConstant));
            int shifted = stateCode;
            int flipped = shifted & 0x1b;
            int merged = (shifted ^ 0x1b | flipped) << 1;
            int masked = -((shifted | 0x1b) & ~flipped);
            int spread = (merged & masked) + (merged | masked);
            stateValue = spread % 128;
            int folded = spread % 2;
            break;
         }
         case 21:
            outcome = updateRate(args);
            break;
         default:
            outcome = debugText(args);
            break;
      }
      return outcome;
   }

   /**
    * initialize runs last and builds the eight expressions. The only model field it reads is
    * weight, which is still at its 0.0 initializer here.
    */
   ScoreModel(Context context, StringTable stringTable, Config config) {
      this.appContext = context;
      this.config = config;
      this.stringTable = stringTable;
      this.initialize();
   }

   /**
    * Case 4 produces z from the config factor.
    */
   private static Object readNumber(Object[] args) {
      ScoreModel model = (ScoreModel) args[0];
      int zero = 2 % 2;
      int seed = stateCode;
      int low = seed & 0x29;
      int high = seed | 0x29;
      int sum = ((low | high) << 1) - (high ^ low);
      stateValue = sum % 128;
      int next = sum % 2;
      // getFactor may return null. In that case a fallback number is returned; otherwise the
      // factor is returned as its double value.
      Number number = model.config.getFactor();
      if (number == null) {
         int parity = stateCode;
         int carry = (parity & 0x3c) + (parity | 0x3c) - 1;
         int shifted = carry % 128;
         stateValue = shifted;
         double fallback = carry % 2 != 0 ? 0.0 : 1.0;
         int flipped = shifted & 1;
         int merged = shifted ^ 1 | flipped;
         int masked = (flipped ^ merged) + ((merged & flipped) << 1);
         stateCode = masked % 128;
         int spread = masked % 2;
         return fallback;
      }
      double value = number.doubleValue();
      int parity = stateCode;
      int carry = ((parity ^ 0x11 | parity & 0x11) << 1) - (~parity & 0x11 | parity & ~0x11);
      stateValue = carry % 128;
      if (carry % 2 != 0) {
         throw null;
      }
      return value;
   }

   /**
    * Case 6 is the evaluator behind every expression check. It binds eleven current model values
    * by name, then evaluates the source string against the resulting Expression.
    */
   private static Object evaluateExpression(Object[] args) {
      try {
         ScoreModel model = (ScoreModel) args[0];
         Expression expression = (Expression) args[1];
         String source = (String) args[2];
         int zero = 2 % 2;
         int seed = stateValue;
         int low = (seed ^ 3) + ((seed & 3) << 1);
         stateCode = low % 128;
         int high = low % 2;
         double value;
         try {
            // Every value is read at call time, so callers must update baseline, peakValue,
            // lastValue and the rest before evaluating. computeSnapshot orders its steps around
            // this.
            Expression withA = (Expression) Expression.dispatch(new Object[]{expression, "a", model.baseline}, 231333821, -231333821,
                  System.identityHashCode(expression));
            // c comes from case 10, s from case 2, so from case 12 and z from case 4. The
            // remaining names take plain fields.
            Expression withC = (Expression) Expression.dispatch(new Object[]{withA, "c",
                  ((Double) dispatch(new Object[]{model}, 501319187, -501319177, System.identityHashCode(model)))
                  .doubleValue()}, 231333821, -231333821, System.identityHashCode(withA));
            Expression withE = (Expression) Expression.dispatch(new Object[]{withC, "e", model.peakValue}, 231333821, -231333821,
                  System.identityHashCode(withC));
            Expression withI = (Expression) Expression.dispatch(new Object[]{withE, "i", model.maxValue}, 231333821, -231333821,
                  System.identityHashCode(withE));
            Expression withN = (Expression) Expression.dispatch(new Object[]{withI, "n", model.exponent}, 231333821, -231333821,
                  System.identityHashCode(withI));
            Expression withS = (Expression) Expression.dispatch(new Object[]{withN, "s",
                  ((Double) dispatch(new Object[]{model}, 2105827329, -2105827327, System.identityHashCode(model)))
                  .doubleValue()}, 231333821, -231333821, System.identityHashCode(withN));
            Expression withSo = (Expression) Expression.dispatch(new Object[]{withS, "so",
                  ((Double) dispatch(new Object[]{model}, 1216226284, -1216226272, System.identityHashCode(model)))
                  .doubleValue()}, 231333821, -231333821, System.identityHashCode(withS));
            Expression withT = (Expression) Expression.dispatch(new Object[]{withSo, "t", model.tolerance}, 231333821, -231333821,
                  System.identityHashCode(withSo));
            Expression withV = (Expression) Expression.dispatch(new Object[]{withT, "v", model.lastValue}, 231333821, -231333821,
                  System.identityHashCode(withT));
            Expression withVo = (Expression) Expression.dispatch(new Object[]{withV, "vo", model.prevValue}, 231333821, -231333821,
                  System.identityHashCode(withV));
            Expression withZ = (Expression) Expression.dispatch(new Object[]{withVo, "z",
                  ((Double) dispatch(new Object[]{model}, -1190869479, 1190869483, System.identityHashCode(model)))
                  .doubleValue()}, 231333821, -231333821, System.identityHashCode(withVo));
            // The source string is evaluated last, against the Expression that carries all eleven
            // bindings.
            value = ((Double) Expression.dispatch(new Object[]{withZ, source}, -1424819132, 1424819135,
                  System.identityHashCode(withZ))).doubleValue();
         } catch (Exception exception) {
            // An ExpressionException is wrapped in TrackerException, the checked type the entry
            // points declare. Any other exception passes through unchanged.
            if (exception instanceof ExpressionException) {
               throw new TrackerException((ExpressionException) exception);
            }
            throw exception;
         }
         int sum = stateValue;
         int next = sum & 0x4f;
         int parity = sum | 0x4f;
         int carry = (next ^ parity) + ((parity & next) << 1);
         stateCode = carry % 128;
         if (carry % 2 == 0) {
            int shifted = 34 / 0;
            return value;
         }
         return value;
      } catch (Throwable thrown) {
         // sneakyThrow lets the checked TrackerException leave this Object-returning helper even
         // though dispatch declares no exceptions.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Case 11 is the clamp function registered in case 20.
    */
   private static Object clampFunction(Object[] args) {
      String name = (String) args[0];
      Expression.Argument argument = (Expression.Argument) args[1];
      int zero = 2 % 2;
      int seed = stateValue;
      int low = seed ^ 0x7d;
      int high = (seed & 0x7d | low) << 1;
      int sum = -low;
      int next = ((high | sum) << 1) - (high ^ sum);
      stateCode = next % 128;
      double value;
      if (next % 2 == 0) {
         // Three successive Argument.dispatch calls on the same argument object supply the three
         // values. They are passed in that order to ByteCodec.dispatch, whose result becomes
         // clamp's value.
         double firstArgument = ((Double) Expression.Argument.dispatch(new Object[]{argument}, 1392966099, -1392966099,
               System.identityHashCode(argument))).doubleValue();
         double secondArgument = ((Double) Expression.Argument.dispatch(new Object[]{argument}, 1392966099, -1392966099,
               System.identityHashCode(argument))).doubleValue();
         double thirdArgument = ((Double) Expression.Argument.dispatch(new Object[]{argument}, 1392966099, -1392966099,
               System.identityHashCode(argument))).doubleValue();
         value = ((Double) ByteCodec.dispatch(new Object[]{firstArgument, secondArgument, thirdArgument}, -1453047072,
               1453047075, (int) System.currentTimeMillis())).doubleValue();
         int parity = 75 / 0;
      } else {
         double firstArgument = ((Double) Expression.Argument.dispatch(new Object[]{argument}, 1392966099, -1392966099,
               System.identityHashCode(argument))).doubleValue();
         double secondArgument = ((Double) Expression.Argument.dispatch(new Object[]{argument}, 1392966099, -1392966099,
               System.identityHashCode(argument))).doubleValue();
         double thirdArgument = ((Double) Expression.Argument.dispatch(new Object[]{argument}, 1392966099, -1392966099,
               System.identityHashCode(argument))).doubleValue();
         value = ((Double) ByteCodec.dispatch(new Object[]{firstArgument, secondArgument, thirdArgument}, -1453047072,
               1453047075, (int) System.currentTimeMillis())).doubleValue();
      }
      return value;
   }

   /**
    * Case 17, the '>' operator, yields 1.0 when left > right and 0.0 otherwise. For example, 3 > 2
    * gives 1.0 and 2 > 2 gives 0.0. The operator character is cast but unused, and NaN on either
    * side gives 0.0.
    */
   private static Object greaterOperator(Object[] args) {
      double left = ((Number) args[0]).doubleValue();
      ((Character) args[1]).charValue();
      double right = ((Number) args[2]).doubleValue();
      int zero = 2 % 2;
      int seed = stateCode;
      int low = seed + 111;
      stateValue = low % 128;
      double value;
      check: {
         if (low % 2 != 0) {
            int high = 77 / 0;
            if (!(left > right)) {
               break check;
            }
         } else if (!(left > right)) {
            break check;
         }
         int high = seed & 3;
         int sum = seed | 3;
         int next = ((high | sum) << 1) - (sum ^ high);
         int parity = next % 128;
         stateValue = parity;
         int carry = next % 2;
         int shifted = (parity & 0x57) + (parity | 0x57);
         stateCode = shifted % 128;
         int flipped = shifted % 2;
         value = 1.0;
         return value;
      }
      seed += 101;
      stateValue = seed % 128;
      int high = seed % 2;
      value = 0.0;
      return value;
   }

   /**
    * Case 19, the '<' operator, yields 1.0 when left < right and 0.0 otherwise. For example, 1.5 <
    * 2 gives 1.0, and a NaN operand gives 0.0.
    */
   private static Object lessOperator(Object[] args) {
      double left = ((Number) args[0]).doubleValue();
      ((Character) args[1]).charValue();
      double right = ((Number) args[2]).doubleValue();
      int zero = 2 % 2;
      int seed = stateCode;
      int low = seed & 0x4d;
      int high = seed ^ 0x4d | low;
      int sum = (low ^ high) + ((low & high) << 1);
      stateValue = sum % 128;
      int next = sum % 2;
      double value;
      if (left < right) {
         System.currentTimeMillis();
         System.currentTimeMillis();
         int parity = stateCode + 59;
         stateValue = parity % 128;
         int carry = parity % 2;
         value = 1.0;
      } else {
         int parity = (seed ^ 0x51) + ((seed & 0x51) << 1);
         stateValue = parity % 128;
         if (parity % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
         }
         value = 0.0;
      }
      return value;
   }

   /**
    * Case 5, the '|' operator, works over truth values in which 1.0 counts as true.
    */
   private static Object orOperator(Object[] args) {
      double left = ((Number) args[0]).doubleValue();
      ((Character) args[1]).charValue();
      double right = ((Number) args[2]).doubleValue();
      int zero = 2 % 2;
      int seed = stateCode;
      int low = (seed ^ 0x55 | seed & 0x55) << 1;
      int high = -(~seed & 0x55 | seed & ~0x55);
      int sum = (low ^ high) + ((high & low) << 1);
      int next = sum % 128;
      stateValue = next;
      int parity = sum % 2;
      // A left operand of exactly 1.0 yields 1.0 without looking at right. Otherwise a comparison
      // of right chooses between 0.0 and 1.0.
      if (1.0 != left) {
         int carry = next ^ 0x27;
         int shifted = (next & 0x27 | carry) << 1;
         int flipped = -carry;
         int merged = (shifted ^ flipped) + ((shifted & flipped) << 1);
         stateCode = merged % 128;
         if (merged % 2 == 0 ? 0.0 != right : 1.0 != right) {
            int masked = (int) System.currentTimeMillis();
            int spread = ~masked;
            int folded = 0xbbcbc1ae & spread;
            int joined = ~((spread | 0xbbcbc1ae) & ~folded | folded);
            int blended = joined & 0x301050;
            int combined = (joined | 0x301050) & ~blended | blended;
            int raised = ~masked;
            int lowered = 0x5f7f7ef1 & raised | 0xa080810e & masked;
            int toggled = 0x5f7f7ef1 & masked;
            int wrapped = ~(lowered & toggled | lowered ^ toggled);
            int head = -(-((combined & wrapped | combined ^ wrapped) * -713));
            int tail = 0xa8aeec32 & head;
            int pivot = (0xa8aeec32 ^ head | tail) << 1;
            int offset = -((head | 0xa8aeec32) & ~tail);
            int delta = (pivot & offset) + (offset | pivot);
            int step = 0x5f7f7ef1 & masked;
            int phase = (masked | 0x5f7f7ef1) & ~step;
            int pulse = -(-(~(phase & step | phase ^ step) * 1426));
            int beat = (delta ^ pulse | delta & pulse) << 1;
            int cycle = -(pulse & ~delta | ~pulse & delta);
            int swing = ((beat | cycle) << 1) - (cycle ^ beat);
            int drift = ~raised & 0x1b7b50f0 | 0xe484af0f & raised;
            int shift = 0x1b7b50f0 & raised;
            int twist = drift & shift | drift ^ shift;
            int bend = -(-(((twist | ~twist) & ~twist) * 713));
            int fold = swing & bend;
            int span = bend | swing;
            int mark = (fold ^ span) + ((span & fold) << 1);
            int clock = (int) System.currentTimeMillis();
            int inverse = ~clock;
            int part = inverse & 0x4ed7d868;
            int piece = (inverse | 0x4ed7d868) & ~part;
            int slice = ~(piece & part | piece ^ part);
            int chunk = 0x4effdc78 & slice | ~slice & 0xb1002387;
            int share = slice & 0xb1002387;
            int scaled = (share & chunk | chunk ^ share) * 529;
            int portion = 0x4ed7d868 & clock;
            int segment = (clock | 0x4ed7d868) & ~portion;
            int fraction = ~(segment & portion | segment ^ portion);
            int rest = 0xf5d7a3af & fraction;
            if (mark > (0x426d2912 & scaled) - ~-(-(scaled | 0x426d2912)) - 1 - ~(((fraction | 0xf5d7a3af) & ~rest | rest) * 529)
                  - 1) {
               int trap = 1 / 0;
               return 0.0;
            }
            return 0.0;
         }
      }
      int carry = stateCode;
      int shifted = (carry ^ 0x62) + ((carry & 0x62) << 1) - 1;
      stateValue = shifted % 128;
      int flipped = shifted % 2;
      return 1.0;
   }

   /**
    * Case 7, registered as '£', yields 1.0 when left >= right. Equal operands such as 2 and 2 give
    * 1.0, unlike with '>', and NaN gives 0.0.
    */
   private static Object greaterOrEqualOperator(Object[] args) {
      double left = ((Number) args[0]).doubleValue();
      ((Character) args[1]).charValue();
      double right = ((Number) args[2]).doubleValue();
      int zero = 2 % 2;
      int seed = stateValue;
      int low = seed & 3;
      int high = ((seed ^ 3 | low) << 1) - ~-(~low & (seed | 3)) - 1;
      int sum = high % 128;
      stateCode = sum;
      double value;
      check: {
         if (high % 2 == 0) {
            int next = 4 / 0;
            if (!(left >= right)) {
               break check;
            }
         } else if (!(left >= right)) {
            break check;
         }
         int next = sum & 0x1b;
         int parity = -(-(sum ^ 0x1b | next));
         int carry = (next & parity) + (next | parity);
         stateValue = carry % 128;
         int shifted = carry % 2;
         value = 1.0;
         return value;
      }
      int next = seed & 0x69;
      int parity = next + (seed ^ 0x69 | next);
      stateCode = parity % 128;
      int carry = parity % 2;
      value = 0.0;
      return value;
   }

   /**
    * Case 13, registered as '€', yields 1.0 when left <= right and 0.0 otherwise. For example, 2
    * <= 2 gives 1.0 and 3 <= 2 gives 0.0.
    */
   private static Object lessOrEqualOperator(Object[] args) {
      double left = ((Number) args[0]).doubleValue();
      ((Character) args[1]).charValue();
      double right = ((Number) args[2]).doubleValue();
      int zero = 2 % 2;
      int seed = stateValue + 59;
      int low = seed % 128;
      stateCode = low;
      if (seed % 2 == 0) {
         throw null;
      }
      if (left <= right) {
         int high = low & 0x63;
         int sum = (low ^ 0x63 | high) << 1;
         int next = -(~high & (low | 0x63));
         int parity = (sum ^ next) + ((sum & next) << 1);
         stateValue = parity % 128;
         int carry = parity % 2;
         int shifted = ((low ^ 0x53 | low & 0x53) << 1) - (low & ~0x53 | ~low & 0x53);
         stateValue = shifted % 128;
         int flipped = shifted % 2;
         return 1.0;
      }
      int high = (low & 0x19) - ~-(-(low | 0x19)) - 1;
      stateValue = high % 128;
      if (high % 2 != 0) {
         int sum = 16 / 0;
         return 0.0;
      }
      return 0.0;
   }

   /**
    * Case 15 is the ho function. It reads the argument like case 16 but evaluates the previous
    * curve through case 1, so ho(x) uses lastCurve and the saved filter reading.
    */
   private static Object previousCurveHandler(Object[] args) {
      ScoreModel model = (ScoreModel) args[0];
      String name = (String) args[1];
      Expression.Argument argument = (Expression.Argument) args[2];
      int zero = 2 % 2;
      int seed = stateValue + 108;
      int low = ~seed + (seed << 1);
      stateCode = low % 128;
      int high = low % 2;
      double value = ((Double) dispatch(new Object[]{model,
            ((Double) Expression.Argument.dispatch(new Object[]{argument}, 1392966099, -1392966099, System.identityHashCode(argument)))
            .doubleValue()}, 1974183401, -1974183400, System.identityHashCode(model))).doubleValue();
      int sum = stateCode;
      int next = (sum ^ 0x45) + ((sum & 0x45) << 1);
      stateValue = next % 128;
      if (next % 2 != 0) {
         int parity = 40 / 0;
         return value;
      }
      return value;
   }

   /**
    * Case 14 computes e as log2(exponent squared / tolerance), or 0.0 when the inputs are out of
    * range.
    */
   private static Object computePeakValue(Object[] args) {
      ScoreModel model = (ScoreModel) args[0];
      int zero = 2 % 2;
      int seed = stateValue + 73;
      int low = seed % 128;
      stateCode = low;
      int high = seed % 2;
      double value = 0.0;
      int sum;
      compute: {
         // A tolerance or exponent of zero or below skips the formula and leaves e at 0.0. This
         // keeps Math.log away from zero and negative arguments and keeps the division away from a
         // zero tolerance.
         if (high == 0 ? model.tolerance > 1.0 : model.tolerance > 0.0) {
            int next = low & 0x7d;
            int parity = (~next & (low | 0x7d)) + (next << 1);
            stateValue = parity % 128;
            if (parity % 2 != 0 ? model.exponent > 1.0 : model.exponent > 0.0) {
               double scale = model.exponent;
               // With the defaults, exponent 1.8 and tolerance 0.01: 1.8 × 1.8 = 3.24, divided by
               // 0.01 gives 324, and log2(324) is about 8.34. Dividing by Math.log(2.0) converts
               // the natural log to base 2.
               value = Math.log(scale * scale / model.tolerance) / Math.log(2.0);
               int carry = stateValue;
               int shifted = carry | 0x17;
               sum = (shifted << 1) - (~(carry & 0x17) & shifted);
               stateCode = sum % 128;
               break compute;
            }
         }
         int next = (low ^ 0x75 | low & 0x75) << 1;
         int parity = -(low & ~0x75 | ~low & 0x75);
         sum = (next & parity) + (next | parity);
         stateValue = sum % 128;
      }
      int next = sum % 2;
      int parity = stateValue;
      int carry = parity | 0x2d;
      int shifted = (carry << 1) - (~(parity & 0x2d) & carry);
      stateCode = shifted % 128;
      if (shifted % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return value;
   }

   /**
    * Case 3 returns log2 of the rate filter reading, or -1.0 when the filter yields null.
    */
   private static Object computeRateLog2(Object[] args) {
      ScoreModel model = (ScoreModel) args[0];
      int zero = 2 % 2;
      int seed = stateValue;
      int low = (seed ^ 0x6d) + ((seed & 0x6d) << 1);
      stateCode = low % 128;
      Number number;
      read: {
         if (low % 2 == 0) {
            Filter filter = model.rateFilter;
            number = (Double) Filter.dispatch(new Object[]{filter}, -48484559, 48484559,
                  System.identityHashCode(filter));
            int high = 23 / 0;
            if (number != null) {
               break read;
            }
         } else {
            Filter filter = model.rateFilter;
            number = (Double) Filter.dispatch(new Object[]{filter}, -48484559, 48484559,
                  System.identityHashCode(filter));
            if (number != null) {
               break read;
            }
         }
         int high = stateValue;
         int sum = (high ^ 0x1f | high & 0x1f) << 1;
         int next = -(~high & 0x1f | high & ~0x1f);
         int parity = (sum ^ next) + ((next & sum) << 1);
         stateCode = parity % 128;
         if (parity % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
         }
         return -1.0;
      }
      // A reading of 8 gives 3.0 and a reading of 1 gives 0.0. Math.log turns a reading of 0 into
      // negative infinity and a negative reading into NaN, and either becomes lastValue unless
      // slope is set.
      double value = Math.log(number.doubleValue()) / Math.log(2.0);
      int high = stateCode;
      int sum = high ^ 0x3d;
      int next = -(-((high & 0x3d) << 1));
      int parity = (sum ^ next) + ((next & sum) << 1);
      stateValue = parity % 128;
      if (parity % 2 != 0) {
         throw null;
      }
      return value;
   }

   /**
    * Case 9 is the h lookup. It returns -1.0 unless the value filter has a reading and a curve is
    * set.
    */
   private static Object computeCurrentCurveValue(Object[] args) {
      ScoreModel model = (ScoreModel) args[0];
      double input = ((Number) args[1]).doubleValue();
      int zero = 2 % 2;
      int seed = stateValue;
      int low = seed & 0x77;
      int high = (seed | 0x77) & ~low;
      int sum = low << 1;
      int next = ((high | sum) << 1) - (high ^ sum);
      stateCode = next % 128;
      lookup: {
         if (next % 2 == 0) {
            Filter filter = model.valueFilter;
            Double current = (Double) Filter.dispatch(new Object[]{filter}, -48484559, 48484559,
                  System.identityHashCode(filter));
            int parity = 63 / 0;
            if (current == null) {
               break lookup;
            }
         } else {
            Filter filter = model.valueFilter;
            if ((Double) Filter.dispatch(new Object[]{filter}, -48484559, 48484559, System.identityHashCode(filter))
                  == null) {
               break lookup;
            }
         }
         // Only the nullness of the filter reading is checked. The curve receives the caller's
         // input, not the reading.
         Callback activeCurve = model.curve;
         if (activeCurve != null) {
            // The Callback returns an Integer scaled by 1/255, so 255 maps to 1.0, 128 to about
            // 0.502 and 0 to 0.0.
            double level = ((Integer) Callback.dispatch(new Object[]{activeCurve, input}, -656317022, 656317022,
                  System.identityHashCode(activeCurve))).intValue() / 255.0;
            int parity = stateCode;
            int carry = parity & 0x47;
            int shifted = ((parity | 0x47) & ~carry) + (carry << 1);
            stateValue = shifted % 128;
            if (shifted % 2 != 0) {
               ((Object) null).hashCode();
               throw null;
            }
            return level;
         }
      }
      int parity = stateCode;
      int carry = ((parity | 0x39) << 1) - (~parity & 0x39 | parity & ~0x39);
      stateValue = carry % 128;
      if (carry % 2 != 0) {
         int shifted = 7 / 0;
         return -1.0;
      }
      return -1.0;
   }

   /**
    * Case 1 is the ho lookup. It mirrors case 9 but uses the state saved by storePrevious.
    */
   private static Object computePreviousCurveValue(Object[] args) {
      ScoreModel model = (ScoreModel) args[0];
      double input = ((Number) args[1]).doubleValue();
      int zero = 2 % 2;
      int seed = stateValue;
      int low = seed + 89;
      int high = low % 128;
      stateCode = high;
      if (low % 2 == 0) {
         Double previous = model.filteredValue;
         ((Object) null).hashCode();
         throw null;
      }
      // It prefers the reading saved by storePrevious. Before the first storePrevious, it falls
      // back to the live valueFilter reading.
      Double previous = model.filteredValue;
      if (previous == null) {
         int sum = (high & 0x5a) + (high | 0x5a);
         int next = ~sum + (sum << 1);
         stateValue = next % 128;
         if (next % 2 != 0) {
            Filter filter = model.valueFilter;
            Double current = (Double) Filter.dispatch(new Object[]{filter}, -48484559, 48484559,
                  System.identityHashCode(filter));
            ((Object) null).hashCode();
            throw null;
         }
         Filter filter = model.valueFilter;
         previous = (Double) Filter.dispatch(new Object[]{filter}, -48484559, 48484559, System.identityHashCode(filter));
      } else {
         int sum = seed & 0x43;
         int next = ((seed | 0x43) & ~sum) - ~-(-(sum << 1)) - 1;
         stateCode = next % 128;
         int parity = next % 2;
      }
      // It likewise prefers lastCurve and falls back to curve. Until storePrevious has run, ho
      // therefore uses the same inputs as h.
      Callback activeCurve = model.lastCurve;
      if (activeCurve == null) {
         int sum = stateCode;
         int next = (sum | 0x5d) << 1;
         int parity = -(~sum & 0x5d | sum & ~0x5d);
         int carry = (next ^ parity) + ((parity & next) << 1);
         stateValue = carry % 128;
         if (carry % 2 != 0) {
            Callback current = model.curve;
            ((Object) null).hashCode();
            throw null;
         }
         activeCurve = model.curve;
      } else {
         int sum = stateValue;
         int next = sum & 0x4b;
         int parity = (sum | 0x4b) & ~next;
         int carry = next << 1;
         int shifted = (parity ^ carry) + ((parity & carry) << 1);
         stateCode = shifted % 128;
         int flipped = shifted % 2;
      }
      // When either the reading or the curve is missing, it returns -1.0, the same no-value result
      // as case 9.
      if (previous != null) {
         int sum = stateCode;
         int next = (sum ^ 0x6f) + ((sum & 0x6f) << 1);
         stateValue = next % 128;
         if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
         }
         if (activeCurve != null) {
            double level = ((Integer) Callback.dispatch(new Object[]{activeCurve, input}, -656317022, 656317022,
                  System.identityHashCode(activeCurve))).intValue() / 255.0;
            int parity = stateCode;
            int carry = (parity & 0x46) + (parity | 0x46) - 1;
            stateValue = carry % 128;
            if (carry % 2 != 0) {
               ((Object) null).hashCode();
               throw null;
            }
            return level;
         }
      }
      int sum = stateValue;
      int next = sum | 0x2d;
      int parity = next << 1;
      int carry = -(~(sum & 0x2d) & next);
      int shifted = ((parity | carry) << 1) - (carry ^ parity);
      stateCode = shifted % 128;
      int flipped = shifted % 2;
      return -1.0;
   }

   /**
    * Case 10 produces c. It passes the rate filter reading to ByteCodec.dispatch alongside -1.0,
    * the value the other lookups return when nothing is available.
    */
   private static Object computeCurrentRate(Object[] args) {
      ScoreModel model = (ScoreModel) args[0];
      int zero = 2 % 2;
      int seed = stateValue;
      int low = seed & ~0x75 | ~seed & 0x75;
      int high = -(-((seed & 0x75) << 1));
      int sum = (low & high) + (high | low);
      stateCode = sum % 128;
      int next = sum % 2;
      Filter filter = model.rateFilter;
      double value = ((Double) ByteCodec.dispatch(new Object[]{(Double) Filter.dispatch(new Object[]{filter}, -48484559, 48484559,
            System.identityHashCode(filter)), -1.0}, -509346333, 509346340, (int) System.currentTimeMillis())).doubleValue();
      int parity = stateCode;
      int carry = parity & 0x65;
      int shifted = -(-(parity ^ 0x65 | carry));
      int flipped = (carry ^ shifted) + ((shifted & carry) << 1);
      stateValue = flipped % 128;
      if (flipped % 2 != 0) {
         throw null;
      }
      return value;
   }

   /**
    * Case 2 produces s. It passes the value filter reading alongside -1.0, in the same way as case
    * 10.
    */
   private static Object computeCurrentFilteredValue(Object[] args) {
      ScoreModel model = (ScoreModel) args[0];
      int zero = 2 % 2;
      int seed = stateCode + 73;
      stateValue = seed % 128;
      int low = seed % 2;
      Filter filter = model.valueFilter;
      double value;
      if (low != 0) {
         value = ((Double) ByteCodec.dispatch(new Object[]{(Double) Filter.dispatch(new Object[]{filter}, -48484559, 48484559,
               System.identityHashCode(filter)), -1.0}, -509346333, 509346340, (int) System.currentTimeMillis())).doubleValue();
         int high = 39 / 0;
      } else {
         value = ((Double) ByteCodec.dispatch(new Object[]{(Double) Filter.dispatch(new Object[]{filter}, -48484559, 48484559,
               System.identityHashCode(filter)), -1.0}, -509346333, 509346340, (int) System.currentTimeMillis())).doubleValue();
      }
      return value;
   }

   /**
    * Case 21 is reached from computeSnapshot. It evaluates holdExpr and may feed the result into
    * the rate filter, then returns null.
    */
   private static Object updateRate(Object[] args) {
      ScoreModel model = (ScoreModel) args[0];
      int zero = 2 % 2;
      int seed = stateCode;
      int low = (seed & 0x39) + (seed | 0x39);
      stateValue = low % 128;
      int high = low % 2;
      Expression expression = model.holdExpr;
      StringTable table = model.stringTable;
      // holdExpr sees every current binding, including the v that computeSnapshot has just set. A
      // TrackerException from evaluation propagates to computeSnapshot.
      double value = ((Double) dispatch(new Object[]{model, expression,
            (String) StringTable.dispatch(new Object[]{table}, -1988241548, 1988241563, System.identityHashCode(table))},
            -738978632, 738978638, System.identityHashCode(model))).doubleValue();
      // A result is fed only when it is at least 0 and at most 100000 and tolerance is at most 10.
      // For example, 250.0 with the default tolerance 0.01 is fed, while -1.0 or 150000.0 is
      // dropped. NaN passes both range tests because comparisons with NaN are false.
      if (!(value < 0.0)) {
         int sum = stateValue;
         int next = sum & 0x1f;
         int parity = (sum | 0x1f) & ~next;
         int carry = next << 1;
         int shifted = (parity ^ carry) + ((parity & carry) << 1);
         int flipped = shifted % 128;
         stateCode = flipped;
         if (shifted % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
         }
         if (!(value > 100000.0)) {
            int merged = flipped | 0x6d;
            int masked = merged << 1;
            int spread = -(~(flipped & 0x6d) & merged);
            int folded = (masked & spread) + (spread | masked);
            stateValue = folded % 128;
            if (folded % 2 != 0) {
               double currentTolerance = model.tolerance;
               throw null;
            }
            // The tolerance test sits after the range tests, so a large tolerance set by
            // applySettings stops the rate filter from receiving any new samples.
            if (!(model.tolerance > 10.0)) {
               Filter filter = model.rateFilter;
               Double updated = (Double) Filter.dispatch(new Object[]{filter, value}, -1528906179, 1528906181,
                     System.identityHashCode(filter));
               int joined = stateValue;
               int blended = joined & 0x33;
               int combined = (joined | 0x33) & ~blended;
               int raised = blended << 1;
               int lowered = ((combined | raised) << 1) - (combined ^ raised);
               stateCode = lowered % 128;
               if (lowered % 2 == 0) {
                  ((Object) null).hashCode();
                  throw null;
               }
               return null;
            }
         }
      }
      Locale.getDefault();
      Double.valueOf(value);
      int sum = stateValue + 39;
      stateCode = sum % 128;
      int next = sum % 2;
      return null;
   }

   /**
    * Runs one evaluation round and caches the Snapshot it builds. evaluateLastValue chooses
    * whether leftExpr replaces the base value for v.
    */
   final synchronized Snapshot computeSnapshot(boolean evaluateLastValue) throws TrackerException {
      int zero = 2 % 2;
      int seed = stateCode;
      int low = seed ^ 0x47;
      int high = (seed & 0x47 | low) << 1;
      int sum = -low;
      int next = ((high | sum) << 1) - (high ^ sum);
      stateValue = next % 128;
      int parity = next % 2;
      // peakValue is refreshed first, so every expression evaluated below sees the new e.
      peakValue = ((Double) dispatch(new Object[]{this}, 355950514, -355950500, System.identityHashCode(this))).doubleValue();
      // The base value is slope when applySettings set a nonzero one. Otherwise it is log2 of the
      // rate filter reading, or -1.0 when the filter is empty; with slope 0 and a reading of 4,
      // the base is 2.0.
      double value = slope;
      if (value != 0.0) {
         int carry = stateCode;
         int shifted = carry | 0x29;
         int flipped = shifted << 1;
         int merged = -(~(carry & 0x29) & shifted);
         int masked = ((flipped | merged) << 1) - (merged ^ flipped);
         int spread = masked % 128;
         stateValue = spread;
         int folded = masked % 2;
         int joined = (spread & 0x17) + (spread | 0x17);
         stateCode = joined % 128;
         if (joined % 2 != 0) {
            int blended = 2 % 2;
         }
      } else {
         value = ((Double) dispatch(new Object[]{this}, -1174702367, 1174702370, System.identityHashCode(this)))
               .doubleValue();
         int carry = stateValue;
         int shifted = (carry & 0x37) - ~(carry | 0x37) - 1;
         stateCode = shifted % 128;
         if (shifted % 2 != 0) {
            int flipped = 2 % 2;
         }
      }
      // v and vo both start this round at the base value. Without evaluateLastValue they stay
      // equal until storePrevious runs.
      lastValue = value;
      prevValue = value;
      if (evaluateLastValue) {
         int carry = stateValue;
         int shifted = carry & 0x63;
         int flipped = ((carry ^ 0x63 | shifted) << 1) - ((carry | 0x63) & ~shifted);
         stateCode = flipped % 128;
         int merged = flipped % 2;
         Expression expression = leftExpr;
         StringTable table = stringTable;
         // leftExpr sees v and vo both equal to the base value, and its result replaces only v.
         lastValue = ((Double) dispatch(new Object[]{this, expression,
               (String) StringTable.dispatch(new Object[]{table}, 1389489459, -1389489448,
               System.identityHashCode(table))}, -738978632, 738978638, System.identityHashCode(this)))
               .doubleValue();
         int masked = stateValue;
         int spread = masked ^ 0x73;
         int folded = (masked & 0x73 | spread) << 1;
         int joined = -spread;
         int blended = (folded & joined) + (folded | joined);
         stateCode = blended % 128;
         int combined = blended % 2;
         int raised = 2 % 2;
      }
      // updateRate runs after v is final and before the flag expressions. holdExpr therefore sees
      // the new v, and the flags see the rate filter after any new sample.
      dispatch(new Object[]{this}, -940492631, 940492652, System.identityHashCode(this));
      Expression wideExpression = scaleExpr;
      StringTable wideTable = stringTable;
      boolean isWide;
      // Each flag is set only when its expression yields exactly 1.0, so results such as 0.999 or
      // 2.0 count as false.
      if (((Double) dispatch(new Object[]{this, wideExpression,
            (String) StringTable.dispatch(new Object[]{wideTable}, -1911696732, 1911696742, System.identityHashCode(wideTable))},
            -738978632, 738978638, System.identityHashCode(this))).doubleValue() == 1.0) {
         int carry = stateValue;
         int shifted = (carry & 0x47) - ~-(-(carry | 0x47)) - 1;
         stateCode = shifted % 128;
         int flipped = shifted % 2;
         int merged = carry & 0x29;
         int masked = carry ^ 0x29 | merged;
         int spread = (merged & masked) + (masked | merged);
         stateCode = spread % 128;
         int folded = spread % 2;
         int joined = 2 % 2;
         isWide = true;
      } else {
         int carry = stateValue;
         int shifted = carry & 0x69;
         int flipped = (carry | 0x69) & ~shifted;
         int merged = shifted << 1;
         int masked = ((flipped | merged) << 1) - (flipped ^ merged);
         stateCode = masked % 128;
         int spread = masked % 2;
         int folded = 2 % 2;
         isWide = false;
      }
      wideRange = isWide;
      Expression narrowExpression = rampExpr;
      StringTable narrowTable = stringTable;
      boolean isNarrow;
      if (((Double) dispatch(new Object[]{this, narrowExpression,
            (String) StringTable.dispatch(new Object[]{narrowTable}, -268065078, 268065095, System.identityHashCode(narrowTable))},
            -738978632, 738978638, System.identityHashCode(this))).doubleValue() == 1.0) {
         int carry = stateValue;
         int shifted = (carry & 0x6f) + (carry | 0x6f);
         int flipped = shifted % 128;
         stateCode = flipped;
         int merged = shifted % 2;
         int masked = (flipped & ~0x4d | ~flipped & 0x4d) - ~((flipped & 0x4d) << 1) - 1;
         stateValue = masked % 128;
         if (masked % 2 != 0) {
            int spread = 4 % 3;
         } else {
            int spread = 2 % 2;
         }
         isNarrow = true;
      } else {
         int carry = stateValue;
         int shifted = (carry ^ 0x13) + ((carry & 0x13) << 1);
         stateCode = shifted % 128;
         if (shifted % 2 != 0) {
            int flipped = 2 % 2;
         }
         isNarrow = false;
      }
      narrowRange = isNarrow;
      Expression strictExpression = rightExpr;
      StringTable strictTable = stringTable;
      boolean isStrict;
      if (((Double) dispatch(new Object[]{this, strictExpression,
            (String) StringTable.dispatch(new Object[]{strictTable}, -1051256573, 1051256585, System.identityHashCode(strictTable))},
            -738978632, 738978638, System.identityHashCode(this))).doubleValue() == 1.0) {
         int carry = stateValue;
         int shifted = ((carry | 0x61) << 1) - (carry ^ 0x61);
         stateCode = shifted % 128;
         int flipped = shifted % 2;
         int merged = carry + 7;
         stateCode = merged % 128;
         if (merged % 2 == 0) {
            int masked = 2 / 3;
         } else {
            int masked = 2 % 2;
         }
         isStrict = true;
      } else {
         int carry = stateCode;
         int shifted = carry & 0x47;
         int flipped = shifted + (carry ^ 0x47 | shifted);
         stateValue = flipped % 128;
         if (flipped % 2 == 0) {
            int merged = 2 % 2;
         }
         isStrict = false;
      }
      strictMode = isStrict;
      Expression ratioExpression = thresholdExpr;
      StringTable ratioTable = stringTable;
      // ratio keeps the raw thresholdExpr result without any 1.0 test.
      ratio = ((Double) dispatch(new Object[]{this, ratioExpression,
            (String) StringTable.dispatch(new Object[]{ratioTable}, 1015846441, -1015846433, System.identityHashCode(ratioTable))},
            -738978632, 738978638, System.identityHashCode(this))).doubleValue();
      // result is what describe reads, so describe reports the last round that reached this point,
      // not the live fields.
      Snapshot snapshot = result = buildSnapshot();
      int carry = stateCode;
      int shifted = ((carry | 0x3f) << 1) - (carry ^ 0x3f);
      stateValue = shifted % 128;
      if (shifted % 2 == 0) {
         return snapshot;
      }
      ((Object) null).hashCode();
      throw null;
   }

   /**
    * Collects the current fields and lookups into a Snapshot. It runs under the lock
    * computeSnapshot already holds, since Java monitors are reentrant.
    */
   private synchronized Snapshot buildSnapshot() {
      // Both curve values are sampled at input 0.5. The fourteen settings values are read from the
      // stored FrameSource each time and reported as null while settings is null.
      return new Snapshot(weight,
            ((Double) RandomSource.dispatch(new Object[0], 2007661192, -2007661192, (int) System.currentTimeMillis()))
            .doubleValue(), baseline, currentRate(), peakValue, currentCurveValue(0.5), previousCurveValue(0.5), maxValue,
            invertRange, exponent, useExponent, currentFilteredValue(), previousFilteredValue(), tolerance, clampEnabled,
            lastValue, configFactor(), prevValue, strictMode, wideRange, narrowRange, ratio, firstPass, sampleReady,
            elapsedSeconds,
            settings != null ? settings.alphaValue() : null,
            settings != null ? settings.betaValue() : null,
            settings != null ? settings.gammaValue() : null,
            settings != null ? settings.deltaValue() : null,
            settings != null ? settings.epsilonValue() : null,
            settings != null ? settings.zetaValue() : null,
            settings != null ? settings.etaValue() : null,
            settings != null ? settings.thetaValue() : null,
            settings != null ? settings.iotaValue() : null,
            settings != null ? settings.kappaValue() : null,
            settings != null ? settings.lambdaValue() : null,
            settings != null ? settings.muValue() : null,
            settings != null ? settings.nuValue() : null,
            settings != null ? settings.xiValue() : null);
   }

   /**
    * Converts the elapsed milliseconds to seconds, binds them as p on startExpr, and sets
    * firstPass to whether the evaluation yields exactly 1.0.
    */
   final synchronized boolean updateFirstPass(long elapsedMillis) throws TrackerException {
      int zero = 2 % 2;
      int seed = stateValue;
      int low = (seed & 0x37) + (seed | 0x37);
      stateCode = low % 128;
      int high = low % 2;
      boolean passed = false;
      check: {
         evaluate: {
            if (high == 0) {
               // For example, 1500 ms becomes 1.5 seconds. The value is also kept in
               // elapsedSeconds so the next Snapshot reports it.
               double seconds = elapsedSeconds = elapsedMillis / 1000.0;
               Expression expression = startExpr;
               // The Expression returned with p bound is used only for this one evaluation.
               Expression withP = (Expression) Expression.dispatch(new Object[]{expression, "p", seconds}, 231333821, -231333821,
                     System.identityHashCode(expression));
               StringTable table = stringTable;
               if (((Double) dispatch(new Object[]{this, withP,
                     (String) StringTable.dispatch(new Object[]{table}, -209435159, 209435166,
                     System.identityHashCode(table))}, -738978632, 738978638, System.identityHashCode(this)))
                     .doubleValue() != 1.0) {
                  break evaluate;
               }
            } else {
               double seconds = elapsedSeconds = elapsedMillis / 1000.0;
               Expression expression = startExpr;
               Expression withP = (Expression) Expression.dispatch(new Object[]{expression, "p", seconds}, 231333821, -231333821,
                     System.identityHashCode(expression));
               StringTable table = stringTable;
               if (((Double) dispatch(new Object[]{this, withP,
                     (String) StringTable.dispatch(new Object[]{table}, -209435159, 209435166,
                     System.identityHashCode(table))}, -738978632, 738978638, System.identityHashCode(this)))
                     .doubleValue() != 1.0) {
                  break evaluate;
               }
            }
            int sum = stateValue;
            int next = (sum & 0x35) + (sum | 0x35);
            stateCode = next % 128;
            int parity = next % 2;
            int carry = 2 % 2;
            passed = true;
            break check;
         }
         int sum = stateCode;
         int next = (sum | 0x49) << 1;
         int parity = -(~sum & 0x49 | sum & ~0x49);
         int carry = ((next | parity) << 1) - (parity ^ next);
         stateValue = carry % 128;
         int shifted = carry % 2;
         int flipped = 2 % 2;
      }
      // firstPass is overwritten on every call, so it can return to false on a later call.
      firstPass = passed;
      int sum = stateCode + 81;
      stateValue = sum % 128;
      if (sum % 2 == 0) {
         return passed;
      }
      ((Object) null).hashCode();
      throw null;
   }

   /**
    * Follows the same pattern as updateFirstPass with endExpr and sampleReady. ready starts true
    * and is cleared when the result is not exactly 1.0.
    */
   final synchronized boolean updateSampleReady(long elapsedMillis) throws TrackerException {
      int zero = 2 % 2;
      int seed = stateCode;
      int low = seed & 0x1f;
      int high = -(-(seed | 0x1f));
      boolean ready = true;
      int sum = (low ^ high) + ((high & low) << 1);
      stateValue = sum % 128;
      int next = sum % 2;
      // This overwrites the same elapsedSeconds that updateFirstPass writes, so the Snapshot shows
      // whichever of the two ran last.
      double seconds = elapsedSeconds = elapsedMillis / 1000.0;
      Expression expression = endExpr;
      Expression withP = (Expression) Expression.dispatch(new Object[]{expression, "p", seconds}, 231333821, -231333821,
            System.identityHashCode(expression));
      StringTable table = stringTable;
      if (((Double) dispatch(new Object[]{this, withP,
            (String) StringTable.dispatch(new Object[]{table}, 1763791982, -1763791973, System.identityHashCode(table))},
            -738978632, 738978638, System.identityHashCode(this))).doubleValue() == 1.0) {
         int parity = stateValue;
         int carry = (parity & ~0x25 | ~parity & 0x25) + ((parity & 0x25) << 1);
         stateCode = carry % 128;
         int shifted = carry % 2;
         int flipped = parity & 0x6b;
         int merged = (parity | 0x6b) & ~flipped;
         int masked = flipped << 1;
         int spread = ((merged | masked) << 1) - (merged ^ masked);
         stateCode = spread % 128;
         if (spread % 2 != 0) {
            int folded = 2 % 2;
         }
      } else {
         int parity = stateCode + 67;
         stateValue = parity % 128;
         int carry = parity % 2;
         int shifted = 2 % 2;
         ready = false;
      }
      sampleReady = ready;
      int parity = stateValue;
      int carry = parity & 0x5d;
      int shifted = carry + (parity ^ 0x5d | carry);
      stateCode = shifted % 128;
      if (shifted % 2 == 0) {
         int flipped = 24 / 0;
         return ready;
      }
      return ready;
   }

   /**
    * Returns wideRange from the last computeSnapshot, which is false before the first one.
    */
   final synchronized boolean isWideRange() {
      int zero = 2 % 2;
      int seed = stateCode;
      int low = (seed ^ 0x46) + ((seed & 0x46) << 1) - 1;
      int high = low % 128;
      stateValue = high;
      int sum = low % 2;
      boolean value = wideRange;
      int next = high & 0x3d;
      int parity = high | 0x3d;
      int carry = (next ^ parity) + ((parity & next) << 1);
      stateCode = carry % 128;
      int shifted = carry % 2;
      return value;
   }

   /**
    * Returns narrowRange from the last computeSnapshot, which is false before the first one.
    */
   final synchronized boolean isNarrowRange() {
      int zero = 2 % 2;
      int seed = stateValue;
      int low = seed + 75;
      stateCode = low % 128;
      if (low % 2 != 0) {
         boolean value = narrowRange;
         int high = (seed & 0x7e) + (seed | 0x7e) - 1;
         stateCode = high % 128;
         int sum = high % 2;
         return value;
      }
      throw null;
   }

   /**
    * Returns strictMode from the last computeSnapshot, which is false before the first one.
    */
   final synchronized boolean isStrictMode() {
      int zero = 2 % 2;
      int seed = stateValue;
      int low = seed | 0x7d;
      int high = (low << 1) - (~(seed & 0x7d) & low);
      stateCode = high % 128;
      if (high % 2 != 0) {
         return strictMode;
      }
      throw null;
   }

   /**
    * Returns ratio from the last computeSnapshot, which is 1.0 before the first one.
    */
   final synchronized double getRatio() {
      int zero = 2 % 2;
      int seed = stateValue;
      int low = (seed ^ 0x30) + ((seed & 0x30) << 1) - 1;
      stateCode = low % 128;
      double value;
      if (low % 2 == 0) {
         value = ratio;
         int high = 77 / 0;
      } else {
         value = ratio;
      }
      int high = (seed | 0x6f) << 1;
      int sum = -(seed ^ 0x6f);
      int next = (high & sum) + (sum | high);
      stateCode = next % 128;
      if (next % 2 != 0) {
         return value;
      }
      throw null;
   }

   /**
    * Moves the current round into the fields behind ho, so and vo, so the next round can compare
    * its new values against these.
    */
   final synchronized void storePrevious() {
      int zero = 2 % 2;
      int seed = stateValue;
      int low = (seed & 0x4b) + (seed | 0x4b);
      stateCode = low % 128;
      int high = low % 2;
      // After this, ho keeps using this curve even if setCurve installs a new one before the next
      // storePrevious.
      lastCurve = curve;
      Filter filter = valueFilter;
      // filteredValue takes the reading at this moment, so later updateValue calls do not change
      // the saved value.
      filteredValue = (Double) Filter.dispatch(new Object[]{filter}, -48484559, 48484559, System.identityHashCode(filter));
      // Copies v into vo. The next computeSnapshot resets both to its base value before any
      // expression runs.
      prevValue = lastValue;
      int sum = stateCode;
      int next = sum ^ 3;
      int parity = (sum & 3 | next) << 1;
      int carry = -next;
      int shifted = (parity ^ carry) + ((parity & carry) << 1);
      stateValue = shifted % 128;
      if (shifted % 2 != 0) {
         int flipped = 74 / 0;
      }
   }

   /**
    * Copies the settings into the model. Each read goes through ByteCodec.dispatch together with
    * the field's default, and the optional max, exponent and tolerance also record whether they
    * were present.
    */
   final synchronized void applySettings(FrameSource settings) {
      int zero = 2 % 2;
      int seed = stateCode + 61;
      stateValue = seed % 128;
      Double configuredMax;
      boolean hasMax;
      check: {
         read: {
            if (seed % 2 != 0) {
               // baseline, which becomes a, is read with 0.0 as its companion value.
               baseline = ((Double) ByteCodec.dispatch(new Object[]{(Double) FrameSource.dispatch(new Object[]{settings}, -1176607339,
                     1176607351, System.identityHashCode(settings)), 0.0}, -509346333, 509346340,
                     (int) System.currentTimeMillis())).doubleValue();
               configuredMax = (Double) FrameSource.dispatch(new Object[]{settings}, -1319197195, 1319197208, System.identityHashCode(settings));
               if (configuredMax == null) {
                  break read;
               }
            } else {
               baseline = ((Double) ByteCodec.dispatch(new Object[]{(Double) FrameSource.dispatch(new Object[]{settings}, -1176607339,
                     1176607351, System.identityHashCode(settings)), 0.0}, -509346333, 509346340,
                     (int) System.currentTimeMillis())).doubleValue();
               configuredMax = (Double) FrameSource.dispatch(new Object[]{settings}, -1319197195, 1319197208, System.identityHashCode(settings));
               if (configuredMax == null) {
                  break read;
               }
            }
            int low = stateCode;
            int high = (low & 8) + (low | 8) - 1;
            stateValue = high % 128;
            if (high % 2 == 0) {
               int sum = 2 % 2;
            }
            hasMax = true;
            break check;
         }
         int low = stateCode;
         int high = -2 - ~((low ^ 0x1a) + ((low & 0x1a) << 1));
         stateValue = high % 128;
         int sum = high % 2;
         int next = 2 % 2;
         hasMax = false;
      }
      // invertRange is true exactly when the max value read from settings is non-null.
      invertRange = hasMax;
      // The companion value 100.0 equals maxValue's initial value.
      maxValue = ((Double) ByteCodec.dispatch(new Object[]{configuredMax, 100.0}, -509346333, 509346340, (int) System.currentTimeMillis()))
            .doubleValue();
      Double configuredExponent = (Double) FrameSource.dispatch(new Object[]{settings}, -1323344517, 1323344527, System.identityHashCode(settings));
      boolean hasExponent;
      if (configuredExponent != null) {
         int low = stateValue;
         int high = (low & 0x75) + (low | 0x75);
         stateCode = high % 128;
         int sum = high % 2;
         int next = low + 33;
         stateCode = next % 128;
         if (next % 2 == 0) {
            int parity = 2 % 5;
         } else {
            int parity = 2 % 2;
         }
         hasExponent = true;
      } else {
         int low = stateCode;
         int high = low & 0x21;
         int sum = ((low | 0x21) & ~high) + (high << 1);
         stateValue = sum % 128;
         int next = sum % 2;
         int parity = 2 % 2;
         hasExponent = false;
      }
      useExponent = hasExponent;
      // exponent and tolerance both feed estimatePeakValue, so new settings change e on the next
      // computeSnapshot.
      exponent = ((Double) ByteCodec.dispatch(new Object[]{configuredExponent, 1.8}, -509346333, 509346340, (int) System.currentTimeMillis()))
            .doubleValue();
      // A nonzero slope read here overrides rateLog2 as computeSnapshot's base value.
      slope = ((Double) ByteCodec.dispatch(new Object[]{(Double) FrameSource.dispatch(new Object[]{settings}, 656815469, -656815468,
            System.identityHashCode(settings)), 0.0}, -509346333, 509346340, (int) System.currentTimeMillis())).doubleValue();
      Double configuredTolerance = (Double) FrameSource.dispatch(new Object[]{settings}, 627942019, -627942001, System.identityHashCode(settings));
      boolean hasTolerance;
      if (configuredTolerance != null) {
         int low = stateCode;
         int high = low & 0x31;
         int sum = high + (low ^ 0x31 | high);
         int next = sum % 128;
         stateValue = next;
         hasTolerance = true;
         int parity = (next & 0x79) + (next | 0x79);
         stateCode = parity % 128;
         if (parity % 2 == 0) {
            int carry = 4 % 3;
         } else {
            int carry = 2 % 2;
         }
      } else {
         int low = stateCode;
         int high = ((low | 0x52) << 1) - (low ^ 0x52) - 1;
         stateValue = high % 128;
         int sum = high % 2;
         int next = 2 % 2;
         hasTolerance = false;
      }
      // clampEnabled records only whether a tolerance was present. The tolerance used in
      // calculations is assigned on the next statement.
      clampEnabled = hasTolerance;
      tolerance = ((Double) ByteCodec.dispatch(new Object[]{configuredTolerance, 0.01}, -509346333, 509346340, (int) System.currentTimeMillis()))
            .doubleValue();
      // Unlike the other reads, this passes the current weight, not a constant, as the second
      // value.
      weight = ((Double) ByteCodec.dispatch(new Object[]{(Double) FrameSource.dispatch(new Object[]{settings}, -1989473540, 1989473559,
            System.identityHashCode(settings)), weight}, -509346333, 509346340, (int) System.currentTimeMillis())).doubleValue();
      // settings is kept for buildSnapshot, which reads fourteen more values from it for each
      // Snapshot.
      this.settings = settings;
      int low = stateCode;
      int high = ((low | 0x46) << 1) - (low ^ 0x46) - 1;
      stateValue = high % 128;
      if (high % 2 == 0) {
         return;
      }
      ((Object) null).hashCode();
      throw null;
   }

   /**
    * Feeds one sample into valueFilter. The filter's reading becomes s and gates the h lookups.
    */
   final synchronized void updateValue(Double value) {
      int zero = 2 % 2;
      int seed = stateValue;
      int low = ((seed ^ 0x23 | seed & 0x23) << 1) - (~seed & 0x23 | seed & ~0x23);
      stateCode = low % 128;
      if (low % 2 != 0) {
         if (value != null) {
            Filter filter = valueFilter;
            Double updated = (Double) Filter.dispatch(new Object[]{filter, value}, -1528906179, 1528906181,
                  System.identityHashCode(filter));
            int high = stateValue;
            int sum = high & 0x41;
            int next = high | 0x41;
            int parity = (sum & next) + (next | sum);
            stateCode = parity % 128;
            int carry = parity % 2;
            return;
         }
         Filter filter = valueFilter;
         // A null sample takes a separate Filter.dispatch call that carries no value.
         Filter.dispatch(new Object[]{filter}, -719247704, 719247705, System.identityHashCode(filter));
         int high = stateValue;
         int sum = (high & 0x5e) + (high | 0x5e) - 1;
         stateCode = sum % 128;
         int next = sum % 2;
         return;
      }
      throw null;
   }

   /**
    * A non-null Float replaces weight after widening to double, so 0.1f is stored as
    * 0.10000000149011612. null leaves weight unchanged. The F binding inside the expressions does
    * not follow this change.
    */
   final synchronized void setWeight(Float value) {
      int zero = 2 % 2;
      int seed = stateCode;
      int low = seed + 116;
      int high = ~low + (low << 1);
      stateValue = high % 128;
      if (high % 2 == 0) {
         if (value != null) {
            int sum = (seed & 0x27) + (seed | 0x27);
            stateValue = sum % 128;
            if (sum % 2 != 0) {
               weight = value.floatValue();
               int next = 31 / 0;
            } else {
               weight = value.floatValue();
            }
            int next = 2 % 2;
         }
         int sum = stateCode;
         int next = sum & 0x63;
         int parity = -(-(sum ^ 0x63 | next));
         int carry = ((next | parity) << 1) - (parity ^ next);
         stateValue = carry % 128;
         if (carry % 2 == 0) {
            return;
         }
         throw null;
      }
      throw null;
   }

   /**
    * The new curve takes effect for h immediately. ho keeps using lastCurve until storePrevious
    * copies this curve over.
    */
   final synchronized void setCurve(Callback curve) {
      int zero = 2 % 2;
      int seed = stateValue;
      int low = (seed | 0x69) << 1;
      int high = -(seed & ~0x69 | ~seed & 0x69);
      int sum = (low ^ high) + ((low & high) << 1);
      stateCode = sum % 128;
      if (sum % 2 != 0) {
         this.curve = curve;
         int next = seed & 0x17;
         int parity = ((seed ^ 0x17 | next) << 1) - ((seed | 0x17) & ~next);
         stateCode = parity % 128;
         int carry = parity % 2;
         return;
      }
      this.curve = curve;
      throw null;
   }

   /**
    * The default case, reached by describe. It renders the cached Snapshot as 22 newline-separated
    * lines, or an empty string before the first computeSnapshot.
    */
   private static Object debugText(Object[] args) {
      ScoreModel model = (ScoreModel) args[0];
      int zero = 2 % 2;
      int seed = stateCode + 119;
      int low = seed % 128;
      stateValue = low;
      if (seed % 2 != 0) {
         Snapshot snapshot = model.result;
         ((Object) null).hashCode();
         throw null;
      }
      if (model.result == null) {
         int high = low & 0x57;
         int sum = ~high & (low | 0x57);
         int next = high << 1;
         int parity = ((sum | next) << 1) - (next ^ sum);
         int carry = parity % 128;
         stateCode = carry;
         int shifted = parity % 2;
         int flipped = carry & 0x6d;
         int merged = -(-(carry | 0x6d));
         int masked = ((flipped | merged) << 1) - (merged ^ flipped);
         stateValue = masked % 128;
         int spread = masked % 2;
         return "";
      }
      // The first eight lines show StringTable strings, each fetched with its own key pair under
      // its own label.
      String tcLine = new StringBuilder("<- tc: ").append((String) StringTable.dispatch(new Object[]{model.stringTable}, -1009132508, 1009132511,
            System.identityHashCode(model.stringTable))).toString();
      String tfLine = new StringBuilder("<- tf: ").append((String) StringTable.dispatch(new Object[]{model.stringTable}, 752211834, -752211815,
            System.identityHashCode(model.stringTable))).toString();
      String tbLine = new StringBuilder("<- tb: ").append((String) StringTable.dispatch(new Object[]{model.stringTable}, -1034267156, 1034267156,
            System.identityHashCode(model.stringTable))).toString();
      String sdLine = new StringBuilder("<- sd: ").append((String) StringTable.dispatch(new Object[]{model.stringTable}, 1083343464, -1083343460,
            System.identityHashCode(model.stringTable))).toString();
      String evLine = new StringBuilder("<- ev: ").append((String) StringTable.dispatch(new Object[]{model.stringTable}, 1176587866, -1176587865,
            System.identityHashCode(model.stringTable))).toString();
      String suLine = new StringBuilder("<- su: ").append((String) StringTable.dispatch(new Object[]{model.stringTable}, -1153120313, 1153120329,
            System.identityHashCode(model.stringTable))).toString();
      String slLine = new StringBuilder("<- sl: ").append((String) StringTable.dispatch(new Object[]{model.stringTable}, 1953813711, -1953813698,
            System.identityHashCode(model.stringTable))).toString();
      String clLine = new StringBuilder("<- cl: ").append((String) StringTable.dispatch(new Object[]{model.stringTable}, 30205501, -30205487,
            System.identityHashCode(model.stringTable))).toString();
      // The numeric lines format values from the cached Snapshot, not the live fields, so they can
      // lag behind updates made after the last computeSnapshot.
      String constantLine = new StringBuilder("A = ")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.constant)}, -1846447751,
            1846447751, (int) System.currentTimeMillis())).toString();
      String weightLine = new StringBuilder("F = ")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.weight)}, -1846447751,
            1846447751, (int) System.currentTimeMillis())).append(" z = ")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.configFactor)}, -1846447751,
            1846447751, (int) System.currentTimeMillis())).toString();
      String baselineLine = new StringBuilder("a = ")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.baseline)}, -1846447751,
            1846447751, (int) System.currentTimeMillis())).toString();
      String rateLine = new StringBuilder("c = ")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.rate)}, -1846447751,
            1846447751, (int) System.currentTimeMillis())).toString();
      String peakLine = new StringBuilder("e = ")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.peakValue)}, -1846447751,
            1846447751, (int) System.currentTimeMillis())).toString();
      // h[o](0.5) shows the current curve value, with the previous one in brackets. The s[o] and
      // v[o] lines below follow the same pattern.
      String curveLine = new StringBuilder("h[o](0.5) = ")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.curveValue)}, -1846447751,
            1846447751, (int) System.currentTimeMillis())).append(" [")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.previousCurveValue)}, -1846447751,
            1846447751, (int) System.currentTimeMillis())).append("]").toString();
      String maxLine = new StringBuilder("i = ")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.maxValue)}, -1846447751,
            1846447751, (int) System.currentTimeMillis())).toString();
      String exponentLine = new StringBuilder("n = ")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.exponent)}, -1846447751,
            1846447751, (int) System.currentTimeMillis())).toString();
      String filteredLine = new StringBuilder("s[o] = ")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.filteredValue)}, -1846447751,
            1846447751, (int) System.currentTimeMillis())).append(" [")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.previousFilteredValue)}, -1846447751,
            1846447751, (int) System.currentTimeMillis())).append("]").toString();
      String toleranceLine = new StringBuilder("t = ")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.tolerance)}, -1846447751,
            1846447751, (int) System.currentTimeMillis())).toString();
      StringBuilder valueBuilder = new StringBuilder("v[o] = ");
      valueBuilder.append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.lastValue)}, -1846447751,
            1846447751, (int) System.currentTimeMillis()));
      valueBuilder.append(" [");
      String valueLine = valueBuilder.append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.prevValue)},
            -1846447751, 1846447751, (int) System.currentTimeMillis())).append("]").toString();
      String elapsedLine = new StringBuilder("p = ")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.elapsedSeconds)}, -1846447751,
            1846447751, (int) System.currentTimeMillis())).toString();
      StringBuilder ldBuilder = new StringBuilder("ld = ");
      int ldValue;
      // ld is printed as 1 when ldEnabled is false and as 2 when it is true.
      if (!model.result.ldEnabled) {
         int high = stateCode;
         int sum = (high & 0x21) + (high | 0x21);
         stateValue = sum % 128;
         if (sum % 2 != 0) {
            int next = 4 / 4;
         }
         ldValue = 1;
      } else {
         int high = stateCode;
         int sum = high & ~0x29 | ~high & 0x29;
         int next = (high & 0x29) << 1;
         int parity = (sum & next) + (next | sum);
         stateValue = parity % 128;
         int carry = parity % 2;
         ldValue = 2;
      }
      // The array order fixes the output order. Adding a line means growing the array and shifting
      // the indexes.
      String[] lines = new String[22];
      String ldLine = ldBuilder.append(ldValue).toString();
      // The result line appends most fields raw, with one NumberFormatter call whose key pair
      // differs from the other lines.
      String resultLine = new StringBuilder("-> tc = ").append(model.result.tcResult).append(" tf = ").append(model.result.tfResult)
            .append(" tb = ").append(model.result.tbResult).append(" sd = ")
            .append((String) NumberFormatter.dispatch(new Object[]{Double.valueOf(model.result.sdResult)}, 720241590,
            -720241589, (int) System.currentTimeMillis())).append(" su = ").append(model.result.suResult).append(" sl = ")
            .append(model.result.slResult).toString();
      lines[0] = tcLine;
      lines[1] = tfLine;
      lines[2] = tbLine;
      lines[3] = sdLine;
      lines[4] = evLine;
      lines[5] = suLine;
      lines[6] = slLine;
      lines[7] = clLine;
      lines[8] = constantLine;
      lines[9] = weightLine;
      lines[10] = baselineLine;
      lines[11] = rateLine;
      lines[12] = peakLine;
      lines[13] = curveLine;
      lines[14] = maxLine;
      lines[15] = exponentLine;
      lines[16] = filteredLine;
      lines[17] = toleranceLine;
      lines[18] = valueLine;
      lines[19] = elapsedLine;
      lines[20] = ldLine;
      lines[21] = resultLine;
      // TextUtils.join puts a newline between lines and none after the last one.
      String text = TextUtils.join("\n", lines);
      int sum = stateCode + 53;
      stateValue = sum % 128;
      if (sum % 2 != 0) {
         int next = 11 / 0;
      }
      return text;
   }

   /**
    * Backs the h function registered by case 20: the key sum 861821404 - 861821388 = 16 selects
    * case 16.
    */
   private double applyCurrentCurve(String name, Expression.Argument argument) throws ExpressionException {
      return ((Double) dispatch(new Object[]{this, name, argument}, 861821404, -861821388, System.identityHashCode(this)))
            .doubleValue();
   }

   /**
    * Backs the ho function: the keys sum to 15 and select case 15.
    */
   private double applyPreviousCurve(String name, Expression.Argument argument) throws ExpressionException {
      return ((Double) dispatch(new Object[]{this, name, argument}, -613383336, 613383351, System.identityHashCode(this)))
            .doubleValue();
   }

   /**
    * The keys sum to 0, which matches no case, so describe reaches debugText through the default
    * branch.
    */
   final String describe() {
      return (String) dispatch(new Object[]{this}, -1895980186, 1895980186, System.identityHashCode(this));
   }

   /**
    * The keys sum to 21, which selects updateRate; computeSnapshot uses the same key pair.
    */
   private void tick() throws TrackerException {
      dispatch(new Object[]{this}, -940492631, 940492652, System.identityHashCode(this));
   }

   /**
    * The keys sum to 12, giving the so value built from the saved and current readings.
    */
   private double previousFilteredValue() {
      return ((Double) dispatch(new Object[]{this}, 1216226284, -1216226272, System.identityHashCode(this)))
            .doubleValue();
   }

   /**
    * The keys sum to 2, giving the s value from valueFilter.
    */
   private double currentFilteredValue() {
      return ((Double) dispatch(new Object[]{this}, 2105827329, -2105827327, System.identityHashCode(this)))
            .doubleValue();
   }

   /**
    * The keys sum to 10, giving the c value from rateFilter.
    */
   private double currentRate() {
      return ((Double) dispatch(new Object[]{this}, 501319187, -501319177, System.identityHashCode(this))).doubleValue();
   }

   /**
    * The keys sum to 1, which selects the previous-curve lookup at the given input.
    */
   private double previousCurveValue(double input) {
      return ((Double) dispatch(new Object[]{this, input}, 1974183401, -1974183400, System.identityHashCode(this)))
            .doubleValue();
   }

   /**
    * The keys sum to 9, which selects the current-curve lookup at the given input.
    */
   private double currentCurveValue(double input) {
      return ((Double) dispatch(new Object[]{this, input}, -504023384, 504023393, System.identityHashCode(this)))
            .doubleValue();
   }

   /**
    * The keys sum to 3, giving log2 of the rate filter reading, or -1.0 when it is empty.
    */
   private double rateLog2() {
      return ((Double) dispatch(new Object[]{this}, -1174702367, 1174702370, System.identityHashCode(this)))
            .doubleValue();
   }

   /**
    * The keys sum to 14, giving e from exponent and tolerance.
    */
   private double estimatePeakValue() {
      return ((Double) dispatch(new Object[]{this}, 355950514, -355950500, System.identityHashCode(this))).doubleValue();
   }

   /**
    * The keys sum to 8, which builds all eight expression fields.
    */
   private void initialize() {
      dispatch(new Object[]{this}, -716695909, 716695917, System.identityHashCode(this));
   }

   /**
    * The keys sum to 20, which builds one Expression with every operator, function and constant
    * registered.
    */
   private Expression createExpression() {
      return (Expression) dispatch(new Object[]{this}, -550159605, 550159625, System.identityHashCode(this));
   }

   /**
    * The keys sum to 6, which binds the current values and evaluates source. It throws
    * TrackerException on an expression error.
    */
   private double evaluate(Expression expression, String source) throws TrackerException {
      return ((Double) dispatch(new Object[]{this, expression, source}, -738978632, 738978638, System.identityHashCode(this)))
            .doubleValue();
   }

   /**
    * The keys sum to 4, giving z from the config factor.
    */
   private double configFactor() {
      return ((Double) dispatch(new Object[]{this}, -1190869479, 1190869483, System.identityHashCode(this)))
            .doubleValue();
   }

   // Rethrows a checked exception from a method that does not declare it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original Throwable is thrown as is and no
      // RuntimeException is ever returned. Callers write throw sneakyThrow(x) only so that path
      // ends in a throw.
      throw (T) thrown;
   }
}
