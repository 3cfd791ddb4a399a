/*
 * Defines placeholder tokens such as %name% that message text can contain, each paired with a
 * readable description, and replaces a token with a value. Each enum constant compiles its token
 * once into a literal-match Pattern at class load, and apply reuses that Pattern to substitute
 * every occurrence. The nested Template class supplies the token strings the constants are built
 * from.
 */
package branoto.com.contract.message;

import java.util.regex.Pattern;

public enum TemplateCode {
    /**
     * Each constant takes its token from Template and a description for display; ORDERNO and
     * ORDER_ECOM use different tokens, %ecomnumber% and %orderecom%.
     */
    NAME(Template.TEMPLATE_NAME, "user name"),
    NICK(Template.TEMPLATE_NICK, "user nick"),
    ADDRESS(Template.TEMPLATE_ADDRESS, "user address"),
    CODE(Template.TEMPLATE_CODE, "Bagasus code"),
    PHONE(Template.TEMPLATE_PHONE, "phone number"),
    ORDERNO((Template.TEMPLATE_ECOM_NR), "Order No"),
    TIMEEND((Template.TEMPLATE_TIME_END), "Time end"),
    DESCRIPTION((Template.TEMPLATE_ITEM_DESCRIPTION), "description"),
    HOTLINE((Template.TEMPLATE_HOTLINE), "hot line number"),
    FEEDBACK((Template.TEMPLATE_FEEDBACK_LINK), "feedback link"),
    EMAIL(Template.TEMPLATE_BAGASUS_EMAIL, "bagasus email"),
    PERCENTAGE(Template.TEMPLATE_DISCOUNT_PERCENTAGE, "discount percentage"),
    DISCOUNT(Template.TEMPLATE_DISCOUNT_AMOUNT, "discount amount"),
    CURRENCY(Template.TEMPLATE_CURRENCY, "currency"),
    CUSTOMBAG(Template.TEMPLATE_CUSTOMER_BAG, "customer bag"),
    SIZE(Template.TEMPLATE_SIZE_BAG, "size bag"),
    ORDER_ECOM(Template.TEMPLATE_ORDER_ECOM, "order ecom"),
    ECOMNAME(Template.TEMPLATE_ECOM_NAME, "ecom name"),
    PICKUP_TIME_START(Template.TEMPLATE_PICKUP_TIME_START, "pickup time start"),
    PICKUP_TIME_END(Template.TEMPLATE_PICKUP_TIME_END, "pickup time end"),
    WEBSITE(Template.TEMPLATE_WEBSITE, "website"),
    RETAILER_MANUAL(Template.TEMPLATE_LINK_RETAILER_MANUAL, "link retailer manual"),
    ACCOUNT_NAME(Template.TEMPLATE_BAGASUS_BANK_ACCOUNT_NAME, "bagasus bank account name"),
    ACCOUNT_NUMBER(Template.TEMPLATE_BAGASUS_BANK_ACCOUNT_NUMBER, "bagasus bank account number"),
    BANK_NAME(Template.TEMPLATE_BAGASUS_BANK_NAME, "bagasus bank name"),
    BANK_BRANCH(Template.TEMPLATE_BAGASUS_BANK_BRANCH_NAME, "bagasus bank branch name"),
    VIRTUAL_ACCOUNT(Template.TEMPLATE_VIRTUAL_ACCOUNT_NUMBER, "virtual account number");

    private String template;
    private String description;
    /**
     * Built only in the constructor from the original token; setTemplate later leaves it
     * unchanged, so apply keeps matching the first token.
     */
    private Pattern pattern;

    TemplateCode(String template, String description) {
        this.setTemplate(template);
        this.setDescription(description);
        // Pattern.quote makes the token match literally, so characters such as % or . never act as
        // regex syntax.
        this.pattern = Pattern.compile(Pattern.quote(template));
    }

    /**
     * Replaces every occurrence of this constant's token: NAME.apply("Hi %name%, %name%", "An")
     * gives "Hi An, An". The replacement goes through Matcher.replaceAll, so $ and \ in it are
     * read as group references and escapes; a value like "$5" throws unless passed through
     * Matcher.quoteReplacement first. A null original throws NullPointerException.
     */
    public String apply(String original, String replacement) {
        return pattern.matcher(original).replaceAll(replacement);
    }

    public String getTemplate() {
        return template;
    }

    /**
     * Enum constants are shared across the program, so this change is seen by every caller of
     * getTemplate, yet apply still uses the compiled pattern.
     */
    public void setTemplate(String template) {
        this.template = template;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Token literals, each a lowercase word wrapped in percent signs, which the enum constants
     * compile into their patterns.
     */
    public static class Template {
        public static final String TEMPLATE_NAME = "%name%";
        public static final String TEMPLATE_NICK = "%nick%";
        public static final String TEMPLATE_ADDRESS = "%address%";
        public static final String TEMPLATE_CODE = "%code%";
        public static final String TEMPLATE_PHONE = "%phone%";
        public static final String TEMPLATE_TIME_END = "%timeend%";
        public static final String TEMPLATE_ITEM_DESCRIPTION = "%itemdescription%";
        public static final String TEMPLATE_ECOM_NR = "%ecomnumber%";
        public static final String TEMPLATE_HOTLINE = "%hotline%";
        public static final String TEMPLATE_FEEDBACK_LINK = "%feedbacklink%";
        public static final String TEMPLATE_BAGASUS_EMAIL = "%bagasusemail%";
        public static final String TEMPLATE_DISCOUNT_PERCENTAGE = "%discountpercentage%";
        public static final String TEMPLATE_DISCOUNT_AMOUNT = "%discountamount%";
        public static final String TEMPLATE_CURRENCY = "%currency%";
        public static final String TEMPLATE_CUSTOMER_BAG = "%customerbag%";
        public static final String TEMPLATE_SIZE_BAG = "%sizebag%";
        public static final String TEMPLATE_ORDER_ECOM = "%orderecom%";
        public static final String TEMPLATE_ECOM_NAME = "%ecomname%";
        public static final String TEMPLATE_PICKUP_TIME_START = "%pickuptimestart%";
        public static final String TEMPLATE_PICKUP_TIME_END = "%pickuptimeend%";
        public static final String TEMPLATE_WEBSITE = "%website%";
        public static final String TEMPLATE_LINK_RETAILER_MANUAL = "%linkretailermanual%";
        public static final String TEMPLATE_BAGASUS_BANK_ACCOUNT_NAME = "%bagasusbankaccountname%";
        public static final String TEMPLATE_BAGASUS_BANK_ACCOUNT_NUMBER = "%bagasusbankaccountnumber%";
        public static final String TEMPLATE_BAGASUS_BANK_NAME = "%bagasusbankname%";
        public static final String TEMPLATE_BAGASUS_BANK_BRANCH_NAME = "%bagasusbankbranchname%";
        public static final String TEMPLATE_VIRTUAL_ACCOUNT_NUMBER = "%virtualaccountnumber%";
    }
}
