// Stand-in for Forge's ForgeConfigSpec: checked values under dotted paths of a TOML file, through NightConfig.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedFileConfig config;

    /** Loads FILE: a value missing or failing its check is set back to its default, and the file saved. */
    public void load(Path file) {
        this.config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
        this.config.load();
        boolean corrected = false;
        for (ConfigValue<?> value : this.values) {
            // A failing value is swapped whole for its default here; Forge's list spec instead
            // drops only the failing elements, and falls back to the default only if none remain.
            if (!value.check.test(this.config.get(value.path))) {
                this.config.set(value.path, value.defaultValue);
                corrected = true;
            }
            this.config.setComment(value.path, value.comment);
        }
        if (corrected) {
            save();
        }
    }

    public void save() {
        this.config.save();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            this.section.add(name);
            return this;
        }

        public Builder pop() {
            this.section.remove(this.section.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return new IntValue(this, name, defaultValue, value -> value instanceof Integer i && i >= min && i <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            return new ConfigValue<>(this, name, defaultValue,
                    value -> value instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        public ForgeConfigSpec build() {
            return this.spec;
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final Predicate<Object> check;

        ConfigValue(Builder builder, String name, T defaultValue, Predicate<Object> check) {
            this.spec = builder.spec;
            this.path = new ArrayList<>(builder.section);
            this.path.add(name);
            this.defaultValue = defaultValue;
            this.comment = builder.comment;
            this.check = check;
            builder.comment = null;
            this.spec.values.add(this);
        }

        /**
         * There is no cached value and no loaded check: this reads the config on each call, while
         * Forge's get() throws IllegalStateException before loading.
         */
        public T get() {
            return this.spec.config.get(this.path);
        }

        public void set(T value) {
            this.spec.config.set(this.path, value);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, String name, int defaultValue, Predicate<Object> check) {
            super(builder, name, defaultValue, check);
        }
    }
}
