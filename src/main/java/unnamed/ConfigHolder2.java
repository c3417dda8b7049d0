/*
 * Builds a single shared CaptureConfig once, when the class loads. It combines a selector built
 * from default size and response settings, a target value, a mode value and a default range.
 */
package unnamed;

public final class ConfigHolder2 {
    public static final CaptureConfig defaultConfig;

    static {
        SizeStrategy sizeStrategy = SizeStrategy.DEFAULT;
        ResponseMapper4 responseMapper = ResponseMapper4.DEFAULT;
        SelectorConfig selectorConfig = new SelectorConfig(sizeStrategy, responseMapper, 0);
        OptionsBuilder optionsBuilder = new OptionsBuilder(3);
        OptionKey targetOption = TargetOptions.TARGET_OPTION;
        Integer targetValue = 2;
        MutableOptions mutableOptionsBundle = optionsBuilder.options;

        // Four options are written into the mutable bundle, then the whole bundle is converted by
        // OptionsBundles.from into the config's options.
        mutableOptionsBundle.insertOption(targetOption, targetValue);
        mutableOptionsBundle.insertOption(CaptureResultReader.MODE_OPTION, 0);
        mutableOptionsBundle.insertOption(CaptureResultReader.SELECTOR_OPTION, selectorConfig);
        mutableOptionsBundle.insertOption(RangeOptions.RANGE_OPTION, RangeValue.DEFAULT);

        defaultConfig = new CaptureConfig(OptionsBundles.from(mutableOptionsBundle));
    }
}
